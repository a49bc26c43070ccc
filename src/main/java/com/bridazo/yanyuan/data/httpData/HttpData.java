package com.bridazo.yanyuan.data.httpData;

import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.data.retrofit.RetrofitUtils;
import com.bridazo.yanyuan.data.service.DataServices;
import com.bridazo.yanyuan.data.service.LoginServices;
import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;
import com.bridazo.yanyuan.mvp.entity.InterestPageEntity;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.entity.MoreSpecificInfoEntity;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.entity.NewsInfoResults;
import com.bridazo.yanyuan.mvp.entity.NewstagsBean;
import com.bridazo.yanyuan.mvp.entity.OtherInfoResults;
import com.bridazo.yanyuan.mvp.entity.PayInfoEntity;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;
import com.bridazo.yanyuan.mvp.entity.SelectPrivateVedioEntity;
import com.bridazo.yanyuan.mvp.entity.ShareBean;
import com.bridazo.yanyuan.mvp.entity.ShowComment;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;
import com.bridazo.yanyuan.mvp.entity.UserNewRecordEntity;
import com.bridazo.yanyuan.mvp.entity.VipEntity;
import com.bridazo.yanyuan.mvp.entity.VipInfoEntity;
import com.bridazo.yanyuan.mvp.entity.VipUserEntity;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;
import com.bridazo.yanyuan.util.FileUtil;
import com.bridazo.yanyuan.util.ToolsUtil;

import io.rx_cache.Reply;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 封装的网络请求类
 */

public class HttpData extends RetrofitUtils {

    //file对象用于缓存
    private static File cacheDirectory = FileUtil.getcacheDirectory();
    /**
     * Both service proxies are built when the singleton is constructed, from the same base URL.
     * Login and registration calls go through loginServices, and everything else goes through
     * dataServices.
     */
    protected LoginServices loginServices = getRetrofit("https://api.example").create(LoginServices.class);
    protected DataServices dataServices = getRetrofit("https://api.example").create(DataServices.class);
    /**
     * Computed once per instance and sent as the last argument of every request. For example, a
     * version name of "2.3.1" gives "Android2.3.1". Because the value is cached, a version change
     * is seen only when the process starts again.
     */
    private String appVersion = "Android" + ToolsUtil.getVerName(MyApplication.getInstance().getApplicationContext());

    /**
     * Holder idiom: INSTANCE is created the first time getInstance runs, and JVM class
     * initialisation guarantees a single instance even if several threads call getInstance
     * together.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * The first call builds both service proxies and reads the app version.
     * MyApplication.getInstance() must already return the running application by then, or
     * construction fails.
     */
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //加载进入应用首页
    public void getFirstPageInfo(Observer<BaseBean<List<FirstPageResults>>> observer, String lng, String lat, String filterjson) {
        setSubscribe(dataServices.getFirstPageInfo(lng, lat, filterjson, appVersion), observer);
    }

    //查询用户数据
    public void getUserData(Observer<BaseBean<UserDataResults>> observer, String cityId, String userId) {
        setSubscribe(dataServices.getUserData(cityId, userId, appVersion), observer);
    }

    /**
     * lastRecordId is passed through as given; this class does not interpret it or page through
     * results.
     */
    public void getNewsRecordById(Observer<BaseBean<List<UserNewRecordEntity>>> observer, String cityId, String userId, String lastRecordId) {
        setSubscribe(dataServices.getNewsRecordById(cityId, userId, lastRecordId, appVersion), observer);
    }

    /**
     * Eleven String fields are forwarded in this exact order. As with every wrapper here, the
     * order must match the DataServices signature, because the compiler cannot catch a swap
     * between same-typed parameters.
     */
    public void editUserInfo(Observer<BaseResults> observer, String cityId, String userId, String phonenumber,
                             String yzm, String password, String nickname, String age, String height, String weight, String wechat, String hometown) {
        setSubscribe(dataServices.editUserInfo(cityId, userId, phonenumber, yzm, password, nickname, age, height, weight, wechat, hometown, appVersion), observer);
    }

    public void getGoodButtonRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String cityId, String goodButtonRecord) {
        setSubscribe(dataServices.getGoodButtonRecord(cityId, goodButtonRecord, appVersion), observer);
    }

    public void clickGoodButton(Observer<BaseResults> observer, String longitude, String latitude, String cityId, String userId, String newsId) {
        setSubscribe(dataServices.clickGoodButton(longitude, latitude, cityId, userId, newsId, appVersion), observer);
    }

    /**
     * 登录等
     */
    //获取短信验证码
    public void sendYZM(Observer<BaseBean<YzmEntity>> observer, String country_code, String cityId, String userId) {
        // The phone number is not sent with this request; country_code, cityId and userId are.
        setSubscribe(loginServices.sendYZM(country_code, cityId, userId, appVersion), observer);
    }

    //检验验证码是否正确
    public void checkYZM(Observer<BaseResults> observer, String cityId, String phonenumber, String yzm) {
        setSubscribe(loginServices.checkYZM(cityId, phonenumber, yzm, appVersion), observer);
    }

    //注册
    public void userRegister(Observer<BaseBean<UserInfoResults>> observer, String userId, String cityId, String phonenumber, String yzm,
                             String nickname, String age, String headPortrait, String password) {
        setSubscribe(loginServices.userRegister(userId, cityId, phonenumber, yzm, nickname, age, headPortrait, password, appVersion), observer);
    }

    /**
     * A shorter registration call: no nickname or age, and password comes before headPortrait,
     * unlike userRegister.
     */
    public void userRegister2(Observer<BaseBean<UserInfoResults>> observer, String userId, String cityId, String phonenumber, String yzm,
                              String password, String headPortrait) {
        setSubscribe(loginServices.userRegister2(userId, cityId, phonenumber, yzm, password, headPortrait, appVersion), observer);
    }

    //重置密码
    public void resetPassword(Observer<BaseResults> observer, String phonenumber, String yzm, String password, String cityId) {
        setSubscribe(loginServices.resetPassword(phonenumber, yzm, password, cityId, appVersion), observer);
    }

    //检测手机号是否注册过
    public void getCheckPhoneNumber(Observer<CheckPhoneNumberResults> observer, String phonenumber) {
        // The observer takes CheckPhoneNumberResults directly rather than a BaseBean wrapper, so
        // its handling differs from the other login calls.
        setSubscribe(loginServices.checkPhoneNumber(phonenumber, appVersion), observer);
    }

    //获取用户登录信息
    public void getUserInfo(Observer<BaseBean<UserInfoResults>> observer, String phonenumber, String password, String cityId, String deviceId, String registrationId) {
        // deviceId and registrationId are sent along with the credentials at login.
        setSubscribe(loginServices.userLoginInfo(phonenumber, password, cityId, deviceId, registrationId, appVersion), observer);
    }

    /**
     * Same arguments as getUserInfo, sent to a different login endpoint, userLoginInfo2.
     */
    public void getUserInfo2(Observer<BaseBean<UserInfoResults>> observer, String phonenumber, String password, String cityId, String deviceId, String registrationId) {
        setSubscribe(loginServices.userLoginInfo2(phonenumber, password, cityId, deviceId, registrationId, appVersion), observer);
    }

    //退出登录
    public void exitLogin(Observer<BaseResults> observer, String user_id) {
        setSubscribe(loginServices.logout(user_id, appVersion), observer);
    }

    //更换手机号
    public void updatePhonenumber(Observer<BaseResults> observer, String userId, String cityId, String phonenumberStr, String yzm) {
        // phonenumberStr is the new number, and yzm is the code that goes with it.
        setSubscribe(loginServices.updatePhonenumber(userId, cityId, phonenumberStr, yzm, appVersion), observer);
    }

    //查询喜欢评论
    public void getUserLikeByUserId(Observer<BaseBean<UserLikeListResults>> observer, String cityId, String userId, String newsId) {
        setSubscribe(dataServices.getUserLikeByUserId(cityId, userId, newsId, appVersion), observer);
    }

    //查询新闻内容
    public void getNewsInfoByNewsId(Observer<BaseBean<NewsInfoResults>> observer, String longitude, String latitude, String cityId, String userId, String newsId) {
        setSubscribe(dataServices.getNewsInfoByNewsId(longitude, latitude, cityId, userId, newsId, appVersion), observer);
    }

    //取消点赞
    public void cancleGoodButton(Observer<BaseResults> observer, String cityId, String userId, String newsId) {
        setSubscribe(dataServices.cancleGoodButton(cityId, userId, newsId, appVersion), observer);
    }

    //评论喜欢的操作
    public void addUserLike(Observer<BaseResults> observer, String longtiude, String latitude, String cityId, String likeUserId, String newsId, String likeByUserId, String content, String user_id) {
        // likeUserId, likeByUserId and user_id are three separate identifiers and must not be
        // swapped. They are forwarded in the order shown.
        setSubscribe(dataServices.addUserLike(longtiude, latitude, cityId, likeUserId, newsId, likeByUserId, content, user_id, appVersion), observer);
    }

    public void getOtherdsNewsRecord(Observer<BaseBean<OtherInfoResults>> observer, String cityId, String otherUserId, String userId, String longitude, String latitude) {
        setSubscribe(dataServices.getOtherdsNewsRecord(cityId, otherUserId, userId, longitude, latitude, appVersion), observer);
    }

    /**
     * sort is forwarded as a String without any checking.
     */
    public void showComment(Observer<BaseBean<List<ShowComment>>> observer, String cityId, String userId, String newsId, String sort) {
        setSubscribe(dataServices.showComment(cityId, userId, newsId, sort, appVersion), observer);
    }

    /**
     * blackIds is sent as an array, so several users can be removed in one request.
     */
    public void removeFromBlacklist(Observer<BaseResults> observer, String cityId, String userId, String[] blackIds) {
        setSubscribe(dataServices.removeFromBlacklist(cityId, userId, blackIds, appVersion), observer);
    }


    public void delUserLikeById(Observer<BaseResults> observer, String cityId, String userId, String newsId, String likeId) {
        setSubscribe(dataServices.delUserLikeById(cityId, userId, newsId, likeId, appVersion), observer);
    }

    /**
     * Both ryToken and registrationId are sent when a user is blacklisted. Note the spelling
     * "longtiude" in the parameter name.
     */
    public void addBlacklist(Observer<BaseResults> observer, String cityId, String userId, String blackId, String longtiude, String latitude, String ryToken, String registrationId) {
        setSubscribe(dataServices.addBlacklist(cityId, userId, blackId, longtiude, latitude, ryToken, registrationId, appVersion), observer);
    }

    /**
     * imgBase64 is forwarded as a String, so any encoding has to be done by the caller before this
     * call.
     */
    public void addReport(Observer<BaseResults> observer, String cityId, String Id, String newsId, String reportId, String longitude, String latitude, String userId, String imgBase64, String reason, String reportType) {
        setSubscribe(dataServices.addReport(cityId, Id, newsId, reportId, longitude, latitude, userId, imgBase64, reason, reportType, appVersion), observer);
    }

    /**
     * All arguments are positional Strings or String arrays handed straight to the service.
     * Swapping two of them still compiles but sends the values under the wrong names, so keep this
     * order in step with DataServices.publishNews. images and newstag go out as arrays.
     */
    public void publishNews(Observer<BaseResults> observer, String longitude, String latitude, String cityId, String[] images, String newsId, String address, String userId, String videoId, String content, String[] newstag, String percent, String videoUrl, String startTime, String endTime, String groupName, String vedio_thumb) {
        setSubscribe(dataServices.publishNews(longitude, latitude, cityId, images, newsId, address, userId, videoId, content, newstag, percent, videoUrl, startTime, endTime, groupName, vedio_thumb, appVersion), observer);
    }

    //获取支付宝APP的数据
    public void getAliPayInfo(Observer<PayInfoEntity> observer, String longitude, String latitude, String cityId, String modeId, String user_id) {
        setSubscribe(dataServices.getAliPayInfo(longitude, latitude, cityId, modeId, user_id, appVersion), observer);
    }

    //获取云支付的客户端信息
    public void getYunAliPayInfo(Observer<BaseBean<YunPayInfoBean>> observer, String longitude, String latitude, String cityId, String user_id, String mode_id) {
        setSubscribe(dataServices.getYunAliPayInfo(longitude, latitude, cityId, user_id, mode_id, appVersion), observer);
    }

    //获取WxApp的支付参数
    public void getWxAppPayInfo(Observer<BaseBean<WxPayEntity>> observer, String longitude, String latitude, String citySelected, String user_id, String modePrice) {
        setSubscribe(dataServices.getWxAppPayInfo(longitude, latitude, citySelected, user_id, modePrice, appVersion), observer);
    }

    public void insertVipUser(Observer<BaseBean<VipEntity>> observer, String user_id, String cityId, String mode_id) {
        setSubscribe(dataServices.insertVipUser(user_id, cityId, mode_id, appVersion), observer);
    }

    public void insertWeiXinVipUser(Observer<BaseBean<VipUserEntity>> observer, String cityId, String user_id) {
        setSubscribe(dataServices.insertWeiXinVipUser(cityId, user_id, appVersion), observer);
    }

    public void getVipChargeInfo(Observer<BaseBean<VipInfoEntity>> observer, String cityId) {
        setSubscribe(dataServices.getVipChargeInfo(cityId, appVersion), observer);
    }

    public void shareToView(Observer<BaseBean<String>> observer, String cityId, String userId) {
        setSubscribe(dataServices.shareToView(cityId, userId, appVersion), observer);
    }


    public void shareToNewView(Observer<BaseBean<ShareBean>> observer, String user_id) {
        setSubscribe(dataServices.shareToNewView(user_id, appVersion), observer);
    }

    /**
     * idList is forwarded as an array, and userId comes before it.
     */
    public void getChattingInfo(Observer<BaseBean<List<ChattingInfoEntity>>> observer, String userId, String[] idList) {
        setSubscribe(dataServices.getChattingInfo(userId, idList, appVersion), observer);
    }

    public void searchUserInfo(Observer<BaseBean<List<SearchUserInfoBean>>> observer, String city, String userId, String nickname) {
        setSubscribe(dataServices.searchUserInfo(city, userId, nickname, appVersion), observer);
    }

    public void getExpenseTopList(Observer<BaseBean<List<ExpenseTopEntity>>> observer, String cityId, String userId) {
        setSubscribe(dataServices.getExpenseTopList(cityId, userId, appVersion), observer);
    }


    public void getIncomeTopList(Observer<BaseBean<List<IncomeEntity>>> observer, String cityId, String userId) {
        setSubscribe(dataServices.getIncomeTopList(cityId, userId, appVersion), observer);
    }


    public void getHottestTopList(Observer<BaseBean<List<HottestTopEntity>>> observer, String cityId, String userId) {
        setSubscribe(dataServices.getHottestTopList(cityId, userId, appVersion), observer);
    }

    public void selectBlackList(Observer<BaseBean<List<BlackEntity>>> observer, String city, String manId, String ryToken) {
        setSubscribe(dataServices.selectBlackList(city, manId, ryToken, appVersion), observer);
    }

    /**
     * sort is passed through unchanged to the service.
     */
    public void selectFansRecord(Observer<BaseBean<List<SelectFansRecordEntity>>> observer, String city, String user_id, String sort) {
        setSubscribe(dataServices.selectFansRecord(city, user_id, sort, appVersion), observer);
    }

    public void getMyPageInfo(Observer<BaseBean<MyInfoEntity>> observer, String user_id, String city_id) {
        setSubscribe(dataServices.getMyPageInfo(user_id, city_id, appVersion), observer);
    }

    /**
     * The observer is typed with raw BaseBean, so no payload type is checked at compile time.
     */
    public void insertCommentLike(Observer<BaseBean> observer, String user_id, String city_id, String comment_id) {
        setSubscribe(dataServices.insertCommentLike(user_id, city_id, comment_id, appVersion), observer);
    }

    /**
     * Same raw BaseBean observer type as insertCommentLike.
     */
    public void cancleCommentLike(Observer<BaseBean> observer, String userId, String cityId, String commentId) {
        setSubscribe(dataServices.cancleCommentLike(userId, cityId, commentId, appVersion), observer);
    }

    public void getSpecificPersonalInfo(Observer<BaseBean<PersonalInfoEntity>> observer, String userId, String cityId, String hhUserId) {
        setSubscribe(dataServices.getSpecificPersonalInfo(userId, cityId, hhUserId, appVersion), observer);
    }

    /**
     * firstNewsId is forwarded unchanged, so the server decides what it means.
     */
    public void getPersonalSpaceNewsInfo(Observer<BaseBean<List<PersonalSpaceNewsInfoEntity>>> observer, String userId, String cityId, String hhUserId, String firstNewsId) {
        setSubscribe(dataServices.getPersonalSpaceNewsInfo(userId, cityId, hhUserId, firstNewsId, appVersion), observer);
    }

    public void getMoreSpecificInfo(Observer<BaseBean<MoreSpecificInfoEntity>> observer, String userId, String city) {
        setSubscribe(dataServices.getMoreSpecificInfo(userId, city, appVersion), observer);
    }

    /**
     * The background image is passed as a base64 String, and it comes first in the argument list,
     * ahead of cityId.
     */
    public void updatePersonalSpaceAlbumpicture(Observer<BaseResults> observer, String videobackgroundbase64, String cityId, String userId) {
        setSubscribe(dataServices.updatePersonalSpaceAlbumpicture(videobackgroundbase64, cityId, userId, appVersion), observer);
    }

    /**
     * The argument order here is userId, cityId, firstNewsId, while selectPrivatePic starts with
     * cityId.
     */
    public void selectNewsRecordInPersonalSpace(Observer<BaseBean<List<RecordInPersonalSpaceEntity>>> observer, String userId, String cityId, String firstNewsId) {
        setSubscribe(dataServices.selectNewsRecordInPersonalSpace(userId, cityId, firstNewsId, appVersion), observer);
    }

    /**
     * cityId comes before userId here, the reverse of the neighbouring personal-space calls.
     */
    public void selectPrivatePic(Observer<BaseBean<List<SelectPrivatePicEntity>>> observer, String cityId, String userId, String firstPrivatePicId) {
        setSubscribe(dataServices.selectPrivatePic(cityId, userId, firstPrivatePicId, appVersion), observer);
    }

    public void selectNewsVedioRecordInPersonalSpace(Observer<BaseBean<List<RecordInPersonalSpaceEntity>>> observer, String user_id, String city_id, String newsId) {
        setSubscribe(dataServices.selectNewsVedioRecordInPersonalSpace(user_id, city_id, newsId, appVersion), observer);
    }

    /**
     * city_id comes before user_id here.
     */
    public void selectPrivateVedio(Observer<BaseBean<List<SelectPrivateVedioEntity>>> observer, String city_id, String user_id, String id) {
        setSubscribe(dataServices.selectPrivateVedio(city_id, user_id, id, appVersion), observer);
    }

    /**
     * imglist and privatepiclist are two separate arrays passed in that order. Neither array is
     * checked here for length or null.
     */
    public void uploadPrivatePic(Observer<BaseResults> observer, String cityId, String[] imglist, String[] privatepiclist, String userId, String type, String percent) {
        setSubscribe(dataServices.uploadPrivatePic(cityId, imglist, privatepiclist, userId, type, percent, appVersion), observer);
    }


    /**
     * Same positional rule as editUserInfo. Here headPortrait sits between weight and hometown,
     * and wechat comes before nickname, so the two methods cannot share an argument list.
     */
    public void updatePersonalInfo(Observer<BaseResults> observer, String userId, String city, String phonenumber, String yzm, String wechat, String nickname, String age, String height, String weight, String headPortrait, String hometown) {
        setSubscribe(dataServices.updatePersonalInfo(userId, city, phonenumber, yzm, wechat, nickname, age, height, weight, headPortrait, hometown, appVersion), observer);
    }

    /**
     * reply_id and reply_id_level are passed through untouched; this class does not decide whether
     * a comment is top-level or a reply.
     */
    public void addComment(Observer<BaseResults> observer, String cityId, String user_id, String longitude, String latitude, String newsId, String reply_id, String ryToken, String address, String reply_id_level, String content, String registrationId) {
        setSubscribe(dataServices.addComment(cityId, user_id, longitude, latitude, newsId, reply_id, ryToken, address, reply_id_level, content, registrationId, appVersion), observer);
    }


    public void selectNewsBesideInfo(Observer<BaseBean<List<NewsBesideInfoEntity>>> observer, String userId, String cityId, String manId) {
        setSubscribe(dataServices.selectNewsBesideInfo(userId, cityId, manId, appVersion), observer);
    }

    public void getInterestPage(Observer<BaseBean<List<InterestPageEntity>>> observer, String longitude, String latitude, String cityId) {
        setSubscribe(dataServices.getInterestPage(longitude, latitude, cityId, appVersion), observer);
    }


    public void clickFavoButton(Observer<BaseResults> observer, String longitude, String latitude, String cityId, String manId, String newsId) {
        setSubscribe(dataServices.clickFavoButton(longitude, latitude, cityId, manId, newsId, appVersion), observer);
    }

    /**
     * ids is an array, so several favourites can be cancelled in one request. manId comes after
     * ids here, unlike in clickFavoButton.
     */
    public void cancleFavoButton(Observer<BaseResults> observer, String cityId, String[] ids, String manId) {
        setSubscribe(dataServices.cancleFavoButton(cityId, ids, manId, appVersion), observer);
    }

    //线程调度的方法
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // In RxJava 1 only the subscribeOn nearest the source decides where subscription work
        // runs, so the request executes on the io() scheduler and the newThread() call adds no
        // second hop for the request itself. Removing either call leaves the request off the main
        // thread; removing both would run it on the calling thread. observeOn sends onNext,
        // onError and onCompleted to the Android main thread, so observers may touch views but
        // must not block.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //取出缓存结果中的数据
    private class HttpResultFuncCcche<T> implements Func1<Reply<T>, T> {
        @Override
        public T call(Reply<T> reply) {
            // Returns whatever data the Reply holds; no null check is done here.
            return reply.getData();
        }
    }

    /**
     * This request goes through loginServices even though it is not a login step. The refresh
     * argument is passed through unchanged.
     */
    public void getRyToken(Observer<BaseBean<TokenInfoBean>> observer, String user_id, String refresh, String head_portrait, String nickname) {
        setSubscribe(loginServices.reGetRongYunToken(user_id, refresh, head_portrait, nickname, appVersion), observer);
    }

    //获取最新的部分动态
    public void getLastestYandou(Observer<BaseBean<LastestYandouBean>> observer, String cityId, String userId) {
        setSubscribe(dataServices.getLastestYandou(cityId, userId, appVersion), observer);
    }

    /**
     * chatPrice is sent as a String; this class does no numeric parsing.
     */
    public void updatePriceForChat(Observer<BaseBean> observer, String user_id, String chatPrice, String city_id) {
        setSubscribe(dataServices.updatePriceForChat(user_id, chatPrice, city_id, appVersion), observer);
    }

    /**
     * price is sent as a String, as in updatePriceForChat.
     */
    public void updatePriceForLiveVedio(Observer<BaseBean> observer, String user_id, String price, String city_id) {
        setSubscribe(dataServices.updatePriceForLiveVedio(user_id, price, city_id, appVersion), observer);
    }

    /**
     * recordId is forwarded as given.
     */
    public void selectFavoRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String user_id, String city_id, String recordId) {
        setSubscribe(dataServices.selectFavoRecord(user_id, city_id, recordId, appVersion), observer);
    }

    /**
     * Same argument layout as selectFavoRecord, sent to a different endpoint.
     */
    public void selectBoughtRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String user_id, String city_id, String recordId) {
        setSubscribe(dataServices.selectBoughtRecord(user_id, city_id, recordId, appVersion), observer);
    }

    /**
     * groupName is sent together with the coordinates.
     */
    public void selectJiGuangInfo(Observer<BaseBean<List<DynamicMessageBean>>> observer, String longitude, String latitude, String groupName) {
        setSubscribe(dataServices.selectJiGuangInfo(longitude, latitude, groupName, appVersion), observer);
    }

    /**
     * id comes first, ahead of the coordinates.
     */
    public void deleteJiGuangInfo(Observer<BaseBean> observer, String id, String longitude, String latitude) {
        setSubscribe(dataServices.deleteJiGuangInfo(id, longitude, latitude, appVersion), observer);
    }

    public void updateUserAttestation(Observer<BaseBean> observer, String userId, String name, String identityCard, String province) {
        setSubscribe(dataServices.updateUserAttestation(userId, name, identityCard, province, appVersion), observer);
    }

    /**
     * Both card images are expected as base64 Strings. Note the back image comes before the front
     * in the argument order.
     */
    public void authBinding(Observer<BaseBean> observer, String cityId, String userId, String province, String identityNumber, String cardbackpicbase64, String cardfrontpicbase64) {
        setSubscribe(dataServices.authBinding(cityId, userId, province, identityNumber, cardbackpicbase64, cardfrontpicbase64, appVersion), observer);
    }

    public void getAuthBindingInfo(Observer<BaseBean<BoundInfoBean>> observer, String phonenumber, String cityId) {
        setSubscribe(dataServices.getAuthBindingInfo(phonenumber, cityId, appVersion), observer);
    }

    public void checkRegStatus(Observer<BaseBean> observer, String cityId, String phoneNumber, String password) {
        setSubscribe(dataServices.checkRegStatus(cityId, phoneNumber, password, appVersion), observer);
    }

    public void selectNewsTag(Observer<BaseBean<List<NewstagsBean>>> observer, String city_id) {
        setSubscribe(dataServices.selectNewsTag(city_id, appVersion), observer);
    }

    /**
     * Differs from insertExpenseForLive only in the last argument (buyNewsVedio instead of
     * chatVedio) and the endpoint. The other nine arguments share the same order in both methods.
     */
    public void insertExpenseForBuy(Observer<BaseBean> observer, String cityId, String user_id, String buy_user_id, String consumeType, String consumeBean, String remark, String longitude, String latitude, String news_id, String buyNewsVedio) {
        setSubscribe(dataServices.insertExpenseForBuy(cityId, user_id, buy_user_id, consumeType, consumeBean, remark, longitude, latitude, news_id, buyNewsVedio, appVersion), observer);
    }

    /**
     * Same argument layout as insertExpenseForBuy, ending with chatVedio.
     */
    public void insertExpenseForLive(Observer<BaseBean> observer, String cityId, String user_id, String buy_user_id, String consumeType, String consumeBean, String remark, String longitude, String latitude, String news_id, String chatVedio) {
        setSubscribe(dataServices.insertExpenseForLive(cityId, user_id, buy_user_id, consumeType, consumeBean, remark, longitude, latitude, news_id, chatVedio, appVersion), observer);
    }

    /**
     * evaluateScore is a String, so no range is enforced here.
     */
    public void insertEvaluation(Observer<BaseBean> observer, String cityId, String userId, String evaluatedUserId, String evaluateContent, String evaluateScore) {
        setSubscribe(dataServices.insertEvaluation(cityId, userId, evaluatedUserId, evaluateContent, evaluateScore, appVersion), observer);
    }

    public void showAuthenticationPic(Observer<BaseBean<AuthenticationPicBean>> observer, String cityId, String userId) {
        setSubscribe(dataServices.showAuthenticationPic(cityId, userId, appVersion), observer);
    }

    /**
     * The observer is typed with NewVersionBean, the type that DataServices.getNewAppVersion answers.
     */
    public void getNewAppVersion(Observer<BaseBean<NewVersionBean>> observer, String cityId) {
        setSubscribe(dataServices.getNewAppVersion(cityId, appVersion), observer);
    }

    public void getPriceSettingInfo(Observer<BaseBean<PriceSelectBean>> observer, String cityId) {
        setSubscribe(dataServices.getPriceSettingInfo(cityId, appVersion), observer);
    }

    public void insertComplain(Observer<BaseBean> observer, String cityId, String userId, String complainUserid, String type, String content) {
        setSubscribe(dataServices.insertComplain(cityId, userId, complainUserid, type, content, appVersion), observer);
    }

    /**
     * online and offline share the same arguments and differ only in which endpoint they call.
     */
    public void online(Observer<BaseBean> observer, String cityId, String userId) {
        setSubscribe(dataServices.online(cityId, userId, appVersion), observer);
    }

    public void offline(Observer<BaseBean> observer, String cityId, String userId) {
        setSubscribe(dataServices.offline(cityId, userId, appVersion), observer);
    }

    /**
     * beePrice is forwarded as a String, without any numeric checking.
     */
    public void insertPresent(Observer<BaseBean> observer, String cityId, String userId, String beePrice, String giftId) {
        setSubscribe(dataServices.insertPresent(cityId, userId, beePrice, giftId, appVersion), observer);
    }

    public void randonInfo(Observer<BaseBean> observer, String cityId, String userId) {
        setSubscribe(dataServices.randonInfo(cityId, userId, appVersion), observer);
    }

    /**
     * action is forwarded as given to the service.
     */
    public void updateUnreadCount(Observer<BaseBean> observer, String cityId, String userId, String action) {
        setSubscribe(dataServices.updateUnreadCount(cityId, userId, action, appVersion), observer);
    }

    /**
     * action is passed through unchanged, alongside newsId.
     */
    public void deleteNews(Observer<BaseBean> observer, String cityId, String userId, String newsId, String action) {
        setSubscribe(dataServices.deleteNews(cityId, userId, newsId, action, appVersion), observer);
    }

    public void selectUnreadInfoCount(Observer<BaseBean<UnreadInfoCountBean>> observer, String cityId, String userId) {
        setSubscribe(dataServices.selectUnreadInfoCount(cityId, userId, appVersion), observer);
    }

}
