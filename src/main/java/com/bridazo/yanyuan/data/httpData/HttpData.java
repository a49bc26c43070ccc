/*
 * Wraps each backend request in a method that takes an Observer plus the request fields, builds
 * the call from one of two service proxies and hands it to setSubscribe. The single shared
 * instance is built on the first getInstance call. Building it creates loginServices and
 * dataServices from the same base URL and computes appVersion once, and every request method
 * appends appVersion as the last service argument. setSubscribe runs the request off the main
 * thread and delivers the result to the Observer on the Android main thread, so each method
 * returns at once and callers react only inside the Observer. HttpResultFuncCcche unwraps rx_cache
 * Reply objects to their data.
 */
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
     * The account calls go through this proxy: verification codes, register, login, logout,
     * password reset and phone-number change.
     */
    protected LoginServices loginServices = getRetrofit("https://api.example").create(LoginServices.class);
    /**
     * All the remaining requests use this proxy. It is built from the same base URL as
     * loginServices, so both proxies talk to one host.
     */
    protected DataServices dataServices = getRetrofit("https://api.example").create(DataServices.class);
    /**
     * This is computed once when the singleton is constructed and is sent as the last argument of
     * every service call. For a version name of 1.2.0 it reads Android1.2.0. Because it calls
     * MyApplication.getInstance(), the first getInstance() must not happen before the application
     * object can be returned.
     */
    private String appVersion = "Android" + ToolsUtil.getVerName(MyApplication.getInstance().getApplicationContext());

    /**
     * This is the holder idiom. The JVM initialises this nested class, and so builds INSTANCE,
     * only on first access from getInstance. Class initialisation runs once even under concurrent
     * access, so no locking is needed.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * Returns the one shared HttpData, so every caller uses the same service proxies and
     * appVersion.
     */
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //加载进入应用首页
    public void getFirstPageInfo(Observer<BaseBean<List<FirstPageResults>>> observer, String rownumber, String userid, String accessCode) {
        // The fields are forwarded in the order rownumber, userid, accessCode, which differs from
        // getUserData, where userid comes first. The observer receives a list of FirstPageResults
        // on the main thread.
        setSubscribe(dataServices.getFirstPageInfo(rownumber, userid, accessCode, appVersion), observer);
    }

    //查询用户数据
    public void getUserData(Observer<BaseBean<UserDataResults>> observer, String userid, String accessCode) {
        // This is the pattern every method here follows: the service builds the Observable,
        // setSubscribe schedules it, and the result reaches the observer rather than being
        // returned.
        setSubscribe(dataServices.getUserData(userid, accessCode, appVersion), observer);
    }

    /**
     * rownumber is passed through as given; this class does not interpret it or page through
     * results.
     */
    public void getNewsRecordById(Observer<BaseBean<List<UserNewRecordEntity>>> observer, String userid, String accessCode, String rownumber) {
        // Unlike getFirstPageInfo, rownumber goes last here, both in this method's parameters and
        // in the service call.
        setSubscribe(dataServices.getNewsRecordById(userid, accessCode, rownumber, appVersion), observer);
    }

    /**
     * All eleven String arguments are forwarded positionally. Because every one is a String, the
     * compiler cannot catch two swapped values, so the order must track DataServices.editUserInfo.
     */
    public void editUserInfo(Observer<BaseResults> observer, String userid, String nickname, String userloc,
                             String usersex, String portraiturl, String userbirthday, String userheight, String userweight, String interest, String signature, String accessCode) {
        setSubscribe(dataServices.editUserInfo(userid, nickname, userloc, usersex, portraiturl, userbirthday, userheight, userweight, interest, signature, accessCode, appVersion), observer);
    }

    /**
     * This returns the same FirstPageResults list type as getFirstPageInfo, so one observer type
     * serves both; no rownumber is sent.
     */
    public void getGoodButtonRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String userid, String access_code) {
        setSubscribe(dataServices.getGoodButtonRecord(userid, access_code, appVersion), observer);
    }

    /**
     * Besides userid and newsid it sends a nickname and the target touserid. cancleGoodButton, by
     * contrast, sends only userid, newsid and access_code.
     */
    public void clickGoodButton(Observer<BaseResults> observer, String userid, String newsid, String access_code, String nickname, String touserid) {
        setSubscribe(dataServices.clickGoodButton(userid, newsid, access_code, nickname, touserid, appVersion), observer);
    }

    /**
     * 登录等
     */
    //获取短信验证码
    public void sendYZM(Observer<BaseBean<YzmEntity>> observer, String type, String phonenumber, String deviceid) {
        // type is forwarded ahead of phonenumber, and deviceid goes with the request; the
        // YzmEntity answer comes back through the observer.
        setSubscribe(loginServices.sendYZM(type, phonenumber, deviceid, appVersion), observer);
    }

    //检验验证码是否正确
    public void checkYZM(Observer<BaseResults> observer, String type, String phonenumber, String yzm) {
        // The answer is a plain BaseResults, so the observer gets only the server's result object,
        // with no typed payload.
        setSubscribe(loginServices.checkYZM(type, phonenumber, yzm, appVersion), observer);
    }

    //注册
    public void userRegister(Observer<BaseBean<UserInfoResults>> observer, String userid, String type, String phonenumber, String yzm,
                             String nickname, String age, String portraiturl, String password) {
        // userid is the first field sent, ahead of type and phonenumber. All eight fields go to
        // loginServices.userRegister in this order.
        setSubscribe(loginServices.userRegister(userid, type, phonenumber, yzm, nickname, age, portraiturl, password, appVersion), observer);
    }

    /**
     * A shorter registration call: no nickname, age, portrait or password, unlike userRegister;
     * it sends the sex, the device id and a third-party sign-in's openid.
     */
    public void userRegister2(Observer<BaseBean<UserInfoResults>> observer, String phonenumber, String yzm, String usersex, String type,
                              String deviceid, String openid) {
        // phonenumber comes first here, while userRegister starts with userid. Both answer with
        // UserInfoResults, so one observer type serves either.
        setSubscribe(loginServices.userRegister2(phonenumber, yzm, usersex, type, deviceid, openid, appVersion), observer);
    }

    //重置密码
    public void resetPassword(Observer<BaseResults> observer, String phonenumber, String yzm, String password, String deviceid) {
        // deviceid is sent along with the new password and the yzm.
        setSubscribe(loginServices.resetPassword(phonenumber, yzm, password, deviceid, appVersion), observer);
    }

    //检测手机号是否注册过
    public void getCheckPhoneNumber(Observer<CheckPhoneNumberResults> observer, String phonenumber) {
        // The observer is typed with CheckPhoneNumberResults directly, without the BaseBean
        // wrapper that calls such as getUserInfo use.
        setSubscribe(loginServices.checkPhoneNumber(phonenumber, appVersion), observer);
    }

    //获取用户登录信息
    public void getUserInfo(Observer<BaseBean<UserInfoResults>> observer, String phonenumber, String deviceid, String password, String type, String openid) {
        // deviceid, type and openid are sent along with the credentials at login.
        setSubscribe(loginServices.userLoginInfo(phonenumber, deviceid, password, type, openid, appVersion), observer);
    }

    /**
     * Takes exactly the same arguments as getUserInfo but calls userLoginInfo2 instead; which
     * service method answers is the only difference.
     */
    public void getUserInfo2(Observer<BaseBean<UserInfoResults>> observer, String phonenumber, String deviceid, String password, String type, String openid) {
        setSubscribe(loginServices.userLoginInfo2(phonenumber, deviceid, password, type, openid, appVersion), observer);
    }

    //退出登录
    public void exitLogin(Observer<BaseResults> observer, String access_code) {
        // Only access_code and appVersion are sent; no user id goes with it.
        setSubscribe(loginServices.logout(access_code, appVersion), observer);
    }

    //更换手机号
    public void updatePhonenumber(Observer<BaseResults> observer, String access_code, String userid, String phonenumber, String yzm) {
        // phonenumber is the new number, and yzm is the code that goes with it.
        setSubscribe(loginServices.updatePhonenumber(access_code, userid, phonenumber, yzm, appVersion), observer);
    }

    //查询喜欢评论
    public void getUserLikeByUserId(Observer<BaseBean<UserLikeListResults>> observer, String userid, String pageApp, String access_code) {
        // pageApp is forwarded as a String between userid and access_code; nothing here checks or
        // converts it.
        setSubscribe(dataServices.getUserLikeByUserId(userid, pageApp, access_code, appVersion), observer);
    }

    //查询新闻内容
    public void getNewsInfoByNewsId(Observer<BaseBean<NewsInfoResults>> observer, String longitude, String latitude, String cityId, String userId, String newsId) {
        // No access code is sent. The request carries longitude, latitude and cityId together with
        // userId and newsId.
        setSubscribe(dataServices.getNewsInfoByNewsId(longitude, latitude, cityId, userId, newsId, appVersion), observer);
    }

    //取消点赞
    public void cancleGoodButton(Observer<BaseResults> observer, String userid, String newsid, String access_code) {
        // Takes the same userid, newsid and access_code as clickGoodButton, without its nickname
        // or touserid.
        setSubscribe(dataServices.cancleGoodButton(userid, newsid, access_code, appVersion), observer);
    }

    //评论喜欢的操作
    public void addUserLike(Observer<BaseResults> observer, String userid, String nickNAME, String likeuser, String nickname, String portraiturl, String accessCode, String gender, String yyid) {
        // userid, likeuser (the user followed) and yyid are three separate identifiers and must not be
        // swapped. They are forwarded in the order shown.
        setSubscribe(dataServices.addUserLike(userid, nickNAME, likeuser, nickname, portraiturl, accessCode, gender, yyid, appVersion), observer);
    }

    /**
     * cityId leads and otherUserId comes before userId. Both ids are Strings, so swapping them
     * still compiles.
     */
    public void getOtherdsNewsRecord(Observer<BaseBean<OtherInfoResults>> observer, String cityId, String otherUserId, String userId, String longitude, String latitude) {
        setSubscribe(dataServices.getOtherdsNewsRecord(cityId, otherUserId, userId, longitude, latitude, appVersion), observer);
    }

    /**
     * rownumber is forwarded as a String without any checking.
     */
    public void showComment(Observer<BaseBean<List<ShowComment>>> observer, String newsid, String access_code, String rownumber, String userid) {
        // newsid leads and userid trails here.
        setSubscribe(dataServices.showComment(newsid, access_code, rownumber, userid, appVersion), observer);
    }

    /**
     * blackuser is sent as an array, so several users can be removed in one request.
     */
    public void removeFromBlacklist(Observer<BaseResults> observer, String access_code, String userid, String[] blackuser) {
        // access_code leads here, unlike addBlacklist, where userid comes first and access_code
        // last.
        setSubscribe(dataServices.removeFromBlacklist(access_code, userid, blackuser, appVersion), observer);
    }


    /**
     * The order is userid, accessCode, nickname, likeuser. That is not the addUserLike order, so
     * that call's argument list cannot be reused here.
     */
    public void delUserLikeById(Observer<BaseResults> observer, String userid, String accessCode, String nickname, String likeuser) {
        setSubscribe(dataServices.delUserLikeById(userid, accessCode, nickname, likeuser, appVersion), observer);
    }

    /**
     * The blacklisted user's nickname, portrait and place are sent along with its id (blackuser);
     * nickNAME is the current user's nickname.
     */
    public void addBlacklist(Observer<BaseResults> observer, String userid, String nickNAME, String blackuser, String nickname, String portraiturl, String userloc, String access_code) {
        // Seven Strings go out positionally, with userid first and access_code last before
        // appVersion.
        setSubscribe(dataServices.addBlacklist(userid, nickNAME, blackuser, nickname, portraiturl, userloc, access_code, appVersion), observer);
    }

    /**
     * newsinfo (the pictures) is forwarded as a String, so any encoding has to be done by the caller
     * before this call.
     */
    public void addReport(Observer<BaseResults> observer, String accessCode, String userid, String newsid, String publishid, String publishnickname, String portraiturl, String remark, String newsinfo, String reporttype, String datatype) {
        // reporttype and datatype are the last two fields before appVersion, and both are
        // forwarded without any check.
        setSubscribe(dataServices.addReport(accessCode, userid, newsid, publishid, publishnickname, portraiturl, remark, newsinfo, reporttype, datatype, appVersion), observer);
    }

    /**
     * All arguments are positional Strings or String arrays handed straight to the service.
     * Swapping two of them still compiles but sends the values under the wrong names, so keep this
     * order in step with DataServices.publishNews. newsinfo and picturerate go out as arrays.
     */
    public void publishNews(Observer<BaseResults> observer, String accessCode, String userid, String datatype, String[] newsinfo, String newsloc, String nickname, String portraiturl, String thumbnailurl, String remark, String[] picturerate, String longitude, String latitude, String thumbrate, String freetolook, String costtolook, String newstags) {
        // appVersion is appended as the seventeenth argument, after newstags. thumbrate is a
        // single String, while picturerate is an array.
        setSubscribe(dataServices.publishNews(accessCode, userid, datatype, newsinfo, newsloc, nickname, portraiturl, thumbnailurl, remark, picturerate, longitude, latitude, thumbrate, freetolook, costtolook, newstags, appVersion), observer);
    }

    //获取支付宝APP的数据
    public void getAliPayInfo(Observer<PayInfoEntity> observer, String longitude, String latitude, String cityId, String modeId, String user_id) {
        // Unlike the other payment calls, the observer gets PayInfoEntity without a BaseBean
        // wrapper, and modeId comes before user_id.
        setSubscribe(dataServices.getAliPayInfo(longitude, latitude, cityId, modeId, user_id, appVersion), observer);
    }

    //获取云支付的客户端信息
    public void getYunAliPayInfo(Observer<BaseBean<YunPayInfoBean>> observer, String longitude, String latitude, String cityId, String user_id, String mode_id) {
        // Here user_id comes before mode_id, the reverse of getAliPayInfo, so code switching
        // between the two must reorder its arguments.
        setSubscribe(dataServices.getYunAliPayInfo(longitude, latitude, cityId, user_id, mode_id, appVersion), observer);
    }

    //获取WxApp的支付参数
    public void getWxAppPayInfo(Observer<BaseBean<WxPayEntity>> observer, String longitude, String latitude, String citySelected, String user_id, String modePrice) {
        // The last field is modePrice rather than a mode id, and the city goes in as citySelected.
        // The answer is a WxPayEntity wrapped in BaseBean.
        setSubscribe(dataServices.getWxAppPayInfo(longitude, latitude, citySelected, user_id, modePrice, appVersion), observer);
    }

    public void insertVipUser(Observer<BaseBean<VipEntity>> observer, String user_id, String cityId, String mode_id) {
        // user_id leads and mode_id trails. insertWeiXinVipUser instead takes cityId first and
        // sends no mode id.
        setSubscribe(dataServices.insertVipUser(user_id, cityId, mode_id, appVersion), observer);
    }

    public void insertWeiXinVipUser(Observer<BaseBean<VipUserEntity>> observer, String cityId, String user_id) {
        // cityId comes before user_id here, the reverse of insertVipUser.
        setSubscribe(dataServices.insertWeiXinVipUser(cityId, user_id, appVersion), observer);
    }

    public void getVipChargeInfo(Observer<BaseBean<VipInfoEntity>> observer, String cityId) {
        // Needs only cityId; no user id or access code is sent.
        setSubscribe(dataServices.getVipChargeInfo(cityId, appVersion), observer);
    }

    public void shareToView(Observer<BaseBean<String>> observer, String access_code, String newsid) {
        // The payload is a bare String inside BaseBean. shareToNewView differs: it answers with a
        // ShareBean and needs no access_code.
        setSubscribe(dataServices.shareToView(access_code, newsid, appVersion), observer);
    }


    public void shareToNewView(Observer<BaseBean<ShareBean>> observer, String newsid) {
        // Only newsid is sent.
        setSubscribe(dataServices.shareToNewView(newsid, appVersion), observer);
    }

    /**
     * members is forwarded as an array, and access_code comes before it.
     */
    public void getChattingInfo(Observer<BaseBean<List<ChattingInfoEntity>>> observer, String access_code, String[] members) {
        // All members go in one request, and the answer is a list of ChattingInfoEntity.
        setSubscribe(dataServices.getChattingInfo(access_code, members, appVersion), observer);
    }

    public void searchUserInfo(Observer<BaseBean<List<SearchUserInfoBean>>> observer, String access_code, String pointword, String rownumber) {
        // pointword and rownumber are forwarded unchanged after the access code, and an empty
        // pointword is not filtered out here.
        setSubscribe(dataServices.searchUserInfo(access_code, pointword, rownumber, appVersion), observer);
    }

    public void getExpenseTopList(Observer<BaseBean<List<ExpenseTopEntity>>> observer, String rownum, String accessCode) {
        // getExpenseTopList, getIncomeTopList and getHottestTopList share the shape (rownum,
        // accessCode). They differ only in the service method and the list element type.
        setSubscribe(dataServices.getExpenseTopList(rownum, accessCode, appVersion), observer);
    }


    public void getIncomeTopList(Observer<BaseBean<List<IncomeEntity>>> observer, String rownum, String accessCode) {
        // Same argument order as getExpenseTopList; the list holds IncomeEntity items.
        setSubscribe(dataServices.getIncomeTopList(rownum, accessCode, appVersion), observer);
    }


    public void getHottestTopList(Observer<BaseBean<List<HottestTopEntity>>> observer, String rownum, String accessCode) {
        // Same order again; the list holds HottestTopEntity items.
        setSubscribe(dataServices.getHottestTopList(rownum, accessCode, appVersion), observer);
    }

    public void selectBlackList(Observer<BaseBean<List<BlackEntity>>> observer, String userid, String rownum, String access_code) {
        // rownum sits between userid and access_code here, unlike the top lists, where it comes
        // first.
        setSubscribe(dataServices.selectBlackList(userid, rownum, access_code, appVersion), observer);
    }

    /**
     * rownumber is passed through unchanged to the service.
     */
    public void selectFansRecord(Observer<BaseBean<List<SelectFansRecordEntity>>> observer, String userid, String acccode, String rownumber) {
        // userid leads, then acccode, then rownumber.
        setSubscribe(dataServices.selectFansRecord(userid, acccode, rownumber, appVersion), observer);
    }

    public void getMyPageInfo(Observer<BaseBean<MyInfoEntity>> observer, String userid, String accessCode) {
        // The answer is a single MyInfoEntity, not a list.
        setSubscribe(dataServices.getMyPageInfo(userid, accessCode, appVersion), observer);
    }

    public void insertCommentLike(Observer<BaseBean> observer, String userid, String access_code, String commentid) {
        // The observer uses the raw BaseBean type, so the payload is untyped and callers can rely
        // only on the wrapper.
        setSubscribe(dataServices.insertCommentLike(userid, access_code, commentid, appVersion), observer);
    }

    public void cancleCommentLike(Observer<BaseBean> observer, String userid, String access_code, String commentid) {
        // Sends the same arguments as insertCommentLike, but to cancleCommentLike.
        setSubscribe(dataServices.cancleCommentLike(userid, access_code, commentid, appVersion), observer);
    }

    public void getSpecificPersonalInfo(Observer<BaseBean<PersonalInfoEntity>> observer, String accessCode, String touserid, String userid) {
        // touserid comes before userid. Both are Strings, so swapping them compiles without
        // complaint.
        setSubscribe(dataServices.getSpecificPersonalInfo(accessCode, touserid, userid, appVersion), observer);
    }

    /**
     * rownumber is forwarded unchanged, so the server decides what it means.
     */
    public void getPersonalSpaceNewsInfo(Observer<BaseBean<List<PersonalSpaceNewsInfoEntity>>> observer, String accessCode, String touserid, String type, String rownumber) {
        // type sits between touserid and rownumber and is forwarded unchanged.
        setSubscribe(dataServices.getPersonalSpaceNewsInfo(accessCode, touserid, type, rownumber, appVersion), observer);
    }

    public void getMoreSpecificInfo(Observer<BaseBean<MoreSpecificInfoEntity>> observer, String userid, String access_code) {
        // Answers with a single MoreSpecificInfoEntity.
        setSubscribe(dataServices.getMoreSpecificInfo(userid, access_code, appVersion), observer);
    }

    /**
     * The background image (albumpicture) is passed as a base64 String, and it comes last in the
     * argument list, after userid.
     */
    public void updatePersonalSpaceAlbumpicture(Observer<BaseResults> observer, String access_code, String userid, String albumpicture) {
        setSubscribe(dataServices.updatePersonalSpaceAlbumpicture(access_code, userid, albumpicture, appVersion), observer);
    }

    /**
     * The argument order here is access_code, userid, rownumber, the same as in selectPrivatePic
     * and the neighbouring personal-space calls.
     */
    public void selectNewsRecordInPersonalSpace(Observer<BaseBean<List<RecordInPersonalSpaceEntity>>> observer, String access_code, String userid, String rownumber) {
        setSubscribe(dataServices.selectNewsRecordInPersonalSpace(access_code, userid, rownumber, appVersion), observer);
    }

    /**
     * access_code comes before userid here, as in the neighbouring personal-space calls.
     */
    public void selectPrivatePic(Observer<BaseBean<List<SelectPrivatePicEntity>>> observer, String access_code, String userid, String rownumber) {
        setSubscribe(dataServices.selectPrivatePic(access_code, userid, rownumber, appVersion), observer);
    }

    public void selectNewsVedioRecordInPersonalSpace(Observer<BaseBean<List<RecordInPersonalSpaceEntity>>> observer, String access_code, String userid, String rownumber) {
        // Same argument order and element type as selectNewsRecordInPersonalSpace, so one observer
        // type fits both.
        setSubscribe(dataServices.selectNewsVedioRecordInPersonalSpace(access_code, userid, rownumber, appVersion), observer);
    }

    /**
     * access_code comes before userid here.
     */
    public void selectPrivateVedio(Observer<BaseBean<List<SelectPrivateVedioEntity>>> observer, String access_code, String userid, String rownumber) {
        // Answers with SelectPrivateVedioEntity items, not the RecordInPersonalSpaceEntity type of
        // the record calls.
        setSubscribe(dataServices.selectPrivateVedio(access_code, userid, rownumber, appVersion), observer);
    }

    /**
     * newsinfo and picturerate are two separate arrays passed in that order. Neither array is
     * checked here for length or null.
     */
    public void uploadPrivatePic(Observer<BaseResults> observer, String userid, String[] newsinfo, String[] picturerate, String datatype, String access_code, String picture) {
        // userid leads and access_code comes fifth, after datatype, with picture last.
        setSubscribe(dataServices.uploadPrivatePic(userid, newsinfo, picturerate, datatype, access_code, picture, appVersion), observer);
    }


    /**
     * Same positional rule as editUserInfo. Here portraiturl comes right after userid, and
     * constellation, sanwei and occupation are sent, so the two methods cannot share an argument list.
     */
    public void updatePersonalInfo(Observer<BaseResults> observer, String accessCode, String userid, String portraiturl, String nickname, String constellation, String userbirthday, String sanwei, String userheight, String occupation, String userloc, String signature) {
        setSubscribe(dataServices.updatePersonalInfo(accessCode, userid, portraiturl, nickname, constellation, userbirthday, sanwei, userheight, occupation, userloc, signature, appVersion), observer);
    }

    /**
     * commentparentid and commenttype are passed through untouched; this class does not decide whether
     * a comment is top-level or a reply.
     */
    public void addComment(Observer<BaseResults> observer, String accessCode, String commentparentid, String newsid, String commentcontext, String userid, String commenttype, String touserid, String atuserids, String nickname, String portraiturl, String thumbnailurl) {
        // Eleven Strings go out positionally, from accessCode to thumbnailurl. atuserids is a
        // single String, not an array.
        setSubscribe(dataServices.addComment(accessCode, commentparentid, newsid, commentcontext, userid, commenttype, touserid, atuserids, nickname, portraiturl, thumbnailurl, appVersion), observer);
    }


    public void selectNewsBesideInfo(Observer<BaseBean<List<NewsBesideInfoEntity>>> observer, String userid, String accessCode, String rownumber) {
        // selectNewsBesideInfo and getInterestPage take the same (userid, accessCode, rownumber)
        // and differ only in the list element type.
        setSubscribe(dataServices.selectNewsBesideInfo(userid, accessCode, rownumber, appVersion), observer);
    }

    public void getInterestPage(Observer<BaseBean<List<InterestPageEntity>>> observer, String userid, String accessCode, String rownumber) {
        // Answers with InterestPageEntity items.
        setSubscribe(dataServices.getInterestPage(userid, accessCode, rownumber, appVersion), observer);
    }


    /**
     * toid comes between newsid and access_code. cancleFavoButton sends neither a nickname nor a
     * toid.
     */
    public void clickFavoButton(Observer<BaseResults> observer, String userid, String nickname, String newsid, String toid, String access_code) {
        setSubscribe(dataServices.clickFavoButton(userid, nickname, newsid, toid, access_code, appVersion), observer);
    }

    /**
     * newsid is an array, so several favourites can be cancelled in one request.
     */
    public void cancleFavoButton(Observer<BaseResults> observer, String userid, String[] newsid, String access_code) {
        // The newsid array sits between userid and access_code.
        setSubscribe(dataServices.cancleFavoButton(userid, newsid, access_code, appVersion), observer);
    }

    //线程调度的方法
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // The subscribeOn nearest the source, Schedulers.io(), decides where the request runs.
        // observeOn moves every onNext, onError and onCompleted call to the Android main thread,
        // so observers may touch views. The method is static and returns nothing, so callers get
        // no Subscription back from here.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //取出缓存结果中的数据
    private class HttpResultFuncCcche<T> implements Func1<Reply<T>, T> {
        /**
         * As a Func1 it can be passed to map to turn an Observable of Reply<T> into one of T; the
         * rest of the Reply is discarded.
         */
        @Override
        public T call(Reply<T> reply) {
            return reply.getData();
        }
    }

    /**
     * This request goes through loginServices even though it is not a login step. The nickname and
     * portraiturl are passed through unchanged.
     */
    public void getRyToken(Observer<BaseBean<TokenInfoBean>> observer, String access_code, String userid, String nickname, String portraiturl) {
        // The answer is a TokenInfoBean inside BaseBean.
        setSubscribe(loginServices.reGetRongYunToken(access_code, userid, nickname, portraiturl, appVersion), observer);
    }

    //获取最新的部分动态
    public void getLastestYandou(Observer<BaseBean<LastestYandouBean>> observer, String cityId, String userId) {
        // Needs only cityId and userId; no access code is sent.
        setSubscribe(dataServices.getLastestYandou(cityId, userId, appVersion), observer);
    }

    public void updatePriceForChat(Observer<BaseBean> observer, String user_id, String chatPrice, String city_id) {
        // chatPrice sits between user_id and city_id, and updatePriceForLiveVedio has the same
        // shape.
        setSubscribe(dataServices.updatePriceForChat(user_id, chatPrice, city_id, appVersion), observer);
    }

    public void updatePriceForLiveVedio(Observer<BaseBean> observer, String user_id, String price, String city_id) {
        // Same order as updatePriceForChat, with price in the middle.
        setSubscribe(dataServices.updatePriceForLiveVedio(user_id, price, city_id, appVersion), observer);
    }

    /**
     * rownumber is forwarded as given.
     */
    public void selectFavoRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String userid, String accessCode, String rownumber) {
        // Answers with FirstPageResults, the same list type as getFirstPageInfo.
        setSubscribe(dataServices.selectFavoRecord(userid, accessCode, rownumber, appVersion), observer);
    }

    public void selectBoughtRecord(Observer<BaseBean<List<FirstPageResults>>> observer, String user_id, String city_id, String recordId) {
        // No access code is sent here; recordId is the last field and is forwarded as given.
        setSubscribe(dataServices.selectBoughtRecord(user_id, city_id, recordId, appVersion), observer);
    }

    /**
     * type is sent together with userid and access_code.
     */
    public void selectJiGuangInfo(Observer<BaseBean<List<DynamicMessageBean>>> observer, String userid, String access_code, String type) {
        // Answers with DynamicMessageBean items.
        setSubscribe(dataServices.selectJiGuangInfo(userid, access_code, type, appVersion), observer);
    }

    /**
     * userid comes first, ahead of access_code.
     */
    public void deleteJiGuangInfo(Observer<BaseBean> observer, String userid, String access_code, String type) {
        // Sends the same arguments as selectJiGuangInfo, but to the delete call.
        setSubscribe(dataServices.deleteJiGuangInfo(userid, access_code, type, appVersion), observer);
    }

    public void updateUserAttestation(Observer<BaseBean> observer, String userid, String attestationpicture1, String attestationpicture2, String access_code) {
        // Both pictures go out as Strings between userid and access_code.
        setSubscribe(dataServices.updateUserAttestation(userid, attestationpicture1, attestationpicture2, access_code, appVersion), observer);
    }

    /**
     * Binds a third-party sign-in (its type and openid) to the account; phonenumber and yzm are
     * sent as given.
     */
    public void authBinding(Observer<BaseBean> observer, String userid, String type, String accessCode, String phonenumber, String yzm, String openid) {
        // type comes before accessCode, and openid is last.
        setSubscribe(dataServices.authBinding(userid, type, accessCode, phonenumber, yzm, openid, appVersion), observer);
    }

    public void getAuthBindingInfo(Observer<BaseBean<BoundInfoBean>> observer, String userid, String accessCode) {
        // Sends only userid and accessCode; the answer is a BoundInfoBean.
        setSubscribe(dataServices.getAuthBindingInfo(userid, accessCode, appVersion), observer);
    }

    public void checkRegStatus(Observer<BaseBean> observer, String type, String phoneNumber, String openid) {
        // No user id or access code is sent; type, phoneNumber and openid are the only fields.
        setSubscribe(dataServices.checkRegStatus(type, phoneNumber, openid, appVersion), observer);
    }

    public void selectNewsTag(Observer<BaseBean<List<NewstagsBean>>> observer, String type) {
        // Only type is sent.
        setSubscribe(dataServices.selectNewsTag(type, appVersion), observer);
    }

    public void insertExpenseForBuy(Observer<BaseBean> observer, String cityId, String user_id, String buy_user_id, String consumeType, String consumeBean, String remark, String longitude, String latitude, String news_id, String buyNewsVedio) {
        // Ten Strings are sent, ending with buyNewsVedio. insertExpenseForLive has the same first
        // nine and ends with chatVedio, so the two differ only in that field and in the service
        // method.
        setSubscribe(dataServices.insertExpenseForBuy(cityId, user_id, buy_user_id, consumeType, consumeBean, remark, longitude, latitude, news_id, buyNewsVedio, appVersion), observer);
    }

    public void insertExpenseForLive(Observer<BaseBean> observer, String cityId, String user_id, String buy_user_id, String consumeType, String consumeBean, String remark, String longitude, String latitude, String news_id, String chatVedio) {
        // consumeBean is a String, so no amount check happens here.
        setSubscribe(dataServices.insertExpenseForLive(cityId, user_id, buy_user_id, consumeType, consumeBean, remark, longitude, latitude, news_id, chatVedio, appVersion), observer);
    }

    /**
     * grade is a String, so no range is enforced here.
     */
    public void insertEvaluation(Observer<BaseBean> observer, String access_code, String userid, String touserid, String evaluatetext, String grade) {
        // touserid follows userid, and evaluatetext comes before grade.
        setSubscribe(dataServices.insertEvaluation(access_code, userid, touserid, evaluatetext, grade, appVersion), observer);
    }

    public void showAuthenticationPic(Observer<BaseBean<AuthenticationPicBean>> observer, String access_code, String userid) {
        // Answers with a single AuthenticationPicBean.
        setSubscribe(dataServices.showAuthenticationPic(access_code, userid, appVersion), observer);
    }

    /**
     * The observer is typed with NewVersionBean, the type that DataServices.getNewAppVersion answers.
     */
    public void getNewAppVersion(Observer<BaseBean<NewVersionBean>> observer, String type) {
        // type is the only field the caller supplies, and appVersion carries the installed version
        // name alongside it.
        setSubscribe(dataServices.getNewAppVersion(type, appVersion), observer);
    }

    public void getPriceSettingInfo(Observer<BaseBean<PriceSelectBean>> observer, String cityId) {
        // Sends only cityId; the answer is a PriceSelectBean.
        setSubscribe(dataServices.getPriceSettingInfo(cityId, appVersion), observer);
    }

    public void insertComplain(Observer<BaseBean> observer, String access_code, String userid, String touserid, String complainid, String info) {
        // complainid comes before info, and both are forwarded without any check.
        setSubscribe(dataServices.insertComplain(access_code, userid, touserid, complainid, info, appVersion), observer);
    }

    public void online(Observer<BaseBean> observer, String access_code, String userid) {
        // online and offline send identical arguments; only the service method differs.
        setSubscribe(dataServices.online(access_code, userid, appVersion), observer);
    }

    public void offline(Observer<BaseBean> observer, String access_code, String userid) {
        // Same two fields as online.
        setSubscribe(dataServices.offline(access_code, userid, appVersion), observer);
    }

    public void insertPresent(Observer<BaseBean> observer, String cityId, String userId, String beePrice, String giftId) {
        // No access code is sent; cityId leads and giftId is last.
        setSubscribe(dataServices.insertPresent(cityId, userId, beePrice, giftId, appVersion), observer);
    }

    public void randonInfo(Observer<BaseBean> observer, String access_code, String userid) {
        // Sends only access_code and userid, and the answer is a raw BaseBean.
        setSubscribe(dataServices.randonInfo(access_code, userid, appVersion), observer);
    }

    /**
     * type is forwarded as given to the service.
     */
    public void updateUnreadCount(Observer<BaseBean> observer, String access_code, String userid, String type) {
        // The observer sees only the BaseBean wrapper.
        setSubscribe(dataServices.updateUnreadCount(access_code, userid, type, appVersion), observer);
    }

    /**
     * dataType is passed through unchanged, alongside newsid.
     */
    public void deleteNews(Observer<BaseBean> observer, String access_code, String userid, String newsid, String dataType) {
        // access_code leads, followed by userid, newsid and dataType.
        setSubscribe(dataServices.deleteNews(access_code, userid, newsid, dataType, appVersion), observer);
    }

    public void selectUnreadInfoCount(Observer<BaseBean<UnreadInfoCountBean>> observer, String access_code, String userid) {
        // Answers with a single UnreadInfoCountBean. updateUnreadCount sends the same two fields
        // plus type.
        setSubscribe(dataServices.selectUnreadInfoCount(access_code, userid, appVersion), observer);
    }

}
