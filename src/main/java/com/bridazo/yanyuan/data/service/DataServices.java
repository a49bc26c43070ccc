package com.bridazo.yanyuan.data.service;

import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;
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
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;
import com.bridazo.yanyuan.mvp.entity.UserNewRecordEntity;
import com.bridazo.yanyuan.mvp.entity.VipEntity;
import com.bridazo.yanyuan.mvp.entity.VipInfoEntity;
import com.bridazo.yanyuan.mvp.entity.VipUserEntity;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface for the app's form-encoded POST endpoints. Each method becomes an HTTP call
 * through Retrofit.create and returns an RxJava 1 Observable. A call adapter for rx.Observable
 * must be registered on the Retrofit instance, or the first call to a method throws instead of
 * sending a request.
 */
public interface DataServices {

    /**
     * 获取最新版本
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/checkAppversionUpadte.action")
    Observable<BaseBean<NewVersionBean>> getNewAppVersion(
            @Field("type") String type,
            @Field("appVersion") String appVersion
    );

    /**
     * 判断当前手机号数据是否存在
     *
     * @param type        手机验证类型
     * @param phoneNumber 手机号码
     * @param openid      openid
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/checkRegStatus.action")
    Observable<BaseBean> checkRegStatus(
            @Field("type") String type,
            @Field("phonenumber") String phoneNumber,
            @Field("openid") String openid,
            @Field("appVersion") String appVersion);

    /**
     * 第三方注冊绑定手机号
     *
     * @param userid      用户id
     * @param type        接入类型（qq,weixin）
     * @param accessCode  用户meccode
     * @param phonenumber 手机号码
     * @param yzm         验证码
     * @param openid      openid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/auth/operation/authBinding.action")
    Observable<BaseBean> authBinding(@Field("userid") String userid,
                                     @Field("type") String type,
                                     @Field("access_code") String accessCode,
                                     @Field("phonenumber") String phonenumber,
                                     @Field("yzm") String yzm,
                                     @Field("openid") String openid,
                                     @Field("appVersion") String appVersion
    );

    /**
     * 取消关注
     *
     * @param userid      用户id
     * @param accessCode  用户meccode
     * @param nickname    用户昵称
     * @param likeuser    被关注人
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/datas/delUserLikeById.action")
    Observable<BaseResults> delUserLikeById(
            @Field("userid") String userid,
            @Field("access_code") String accessCode,
            @Field("nickname") String nickname,
            @Field("likeuser") String likeuser,
            @Field("appVersion") String appVersion);

    /**
     * 关注
     *
     * @param userid      用户id
     * @param nickNAME    关注人
     * @param likeuser    被关注人
     * @param nickname    用户昵称
     * @param portraiturl 用户图像
     * @param accessCode  用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/datas/addUserLike.action")
    Observable<BaseResults> addUserLike(
            @Field("userid") String userid,
            @Field("nickNAME") String nickNAME,
            @Field("likeuser") String likeuser,
            @Field("nickname") String nickname,
            @Field("portraiturl") String portraiturl,
            @Field("access_code") String accessCode,
            @Field("gender") String gender,
            @Field("yyid") String yyid,
            @Field("appVersion") String appVersion);


    /**
     * 发送消息消耗接口
     *
     * @param userid            userid   1  String  用户id
     * @param accessCode        access_code     1 String  用户meccode
     * @param nickname          nickname    1 String  用户昵称
     * @param usersex           usersex      1 String  发起为用户性别
     * @param expensetype       expensetype  1 String  消耗类型
     * @param portraiturl       portraiturl 1 String  用户头像
     * @param duration          duration 1 String  直播时长（计时时检测）
     * @param priceperminute    priceperminute  1 String  每总收费单价
     * @param touserid          touserid  1 String  目标用户ID
     * @param expensenum        expensenum   1 String  消耗猿豆数量
     * @return 成功信息、 错误信息
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/yuandou/operation/insertExpenseForLive.action")
    Observable<BaseBean> insertExpenseForLive(@Field("access_code")String accessCode,
                                              @Field("userid") String userid,
                                              @Field("nickname") String nickname,
                                              @Field("usersex") String usersex,
                                              @Field("expensetype") String expensetype,
                                              @Field("portraiturl") String portraiturl,
                                              @Field("duration") String duration,
                                              @Field("priceperminute") String priceperminute,
                                              @Field("touserid") String touserid,
                                              @Field("expensenum") String expensenum,
                                              @Field("appVersion") String appVersion
    );

    /**
     * 赠送礼物
     *
     * @param userid
     * @param accessCode
     * @param touserid
     * @param expensenum
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/present/operation/insertPresentS.action")
    Observable<BaseBean> insertPresent(@Field("access_code") String accessCode,
                                       @Field("userid") String userid,
                                       @Field("touserid") String touserid,
                                       @Field("expensenum") String expensenum,
                                       @Field("appVersion") String appVersion);

    /**
     * 领取赠送
     *
     * @param accessCode
     * @param id
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/operation/receivePresent.action")
    Observable<BaseBean> receivePresent(@Field("access_code") String accessCode,
                                        @Field("id") String id,
                                        @Field("userid") String userid,
                                        @Field("appVersion") String appVersion
    );

    /**
     * 决定是否收下赠送
     *
     * @param accessCode
     * @param id
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/data/selectPresentStatus.action")
    Observable<BaseBean> selectPresentStatus(@Field("access_code") String accessCode,
                                             @Field("id") String id,
                                             @Field("userid") String userid,
                                             @Field("appVersion") String appVersion
    );

    /**
     * 首页接口
     * userid 否 String 当前用户id
     * access_code 否 String 当前用户的meccode
     * rownumber 是 String 分页请求每页的数量
     *
     * @param rownumber
     * @param userid
     * @param accessCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/news/operation/getNewsFirstPage.action")
    Observable<BaseBean<List<FirstPageResults>>> getFirstPageInfo(@Field("rownumber") String rownumber,
                                                                  @Field("userid") String userid,
                                                                  @Field("access_code") String accessCode,
                                                                  @Field("appVersion") String appVersion);


    /**
     * 首页兴趣接口
     * userid 否 String 当前用户id
     * access_code 否 String 当前用户的meccode
     * rownumber 是 String 分页请求每页的数量
     *
     * @param rownumber
     * @param userid
     * @param accessCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/getInterestPage.action")
    Observable<BaseBean<List<InterestPageEntity>>> getInterestPage
    (@Field("userid") String userid,
     @Field("access_code") String accessCode,
     @Field("rownumber") String rownumber,
     @Field("appVersion") String appVersion
    );

    /**
     * 首页信息接口 (他人空间动态信息接口)
     * access_code 否 String  当前用户的meccode
     * type        是 String 获取类型 0.刷新 1.加载
     * touserid    是 String 他人用户的id
     * rownumber   是 String  分页请求每页的数量
     *
     * @param accessCode
     * @param touserid
     * @param type
     * @param rownumber
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/getPersonalSpaceNewsInfo.action")
    Observable<BaseBean<List<PersonalSpaceNewsInfoEntity>>> getPersonalSpaceNewsInfo(
            @Field("access_code") String accessCode,
            @Field("touserid") String touserid,
            @Field("type") String type,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取用户猿豆充值记录；
     *
     * @param rownum
     * @param accessCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/data/getExpenseTopList.action")
    Observable<BaseBean<List<ExpenseTopEntity>>> getExpenseTopList(@Field("rownum") String rownum,
                                                                   @Field("access_code") String accessCode,
                                                                   @Field("appVersion") String appVersion
    );

    /**
     * 获取猿豆最新充值记录(广告)
     *
     * @param rownum
     * @param accessCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/data/getHottestTopList.action")
    Observable<BaseBean<List<HottestTopEntity>>> getHottestTopList(@Field("rownum") String rownum,
                                                                   @Field("access_code") String accessCode,
                                                                   @Field("appVersion") String appVersion
    );

    /**
     * 获取猿豆最新消费记录(广告)
     *
     * @param rownum
     * @param accessCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/data/getIncomeTopList.action")
    Observable<BaseBean<List<IncomeEntity>>> getIncomeTopList(@Field("rownum") String rownum,
                                                              @Field("access_code") String accessCode,
                                                              @Field("appVersion") String appVersion
    );

    /**
     * 购买猿票接口
     *
     * @param accessCode    access_code
     * @param userid        userid
     * @param expensetype   expensetype
     * @param portraiturl   portraiturl
     * @param usersex       usersex
     * @param touserid      touserid
     * @param buynewsid     buynewsid
     * @param expensenum    expensenum
     * @param thumbnailurl  thumbnailurl
     * @param nickname      nickname
     * @param appVersion    appVersion
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/yuandou/operation/insertExpenseForBuy.action")
    Observable<BaseBean> insertExpenseForBuy(@Field("userid") String userid,
                                             @Field("access_code") String accessCode,
                                             @Field("expensetype") String expensetype,
                                             @Field("portraiturl") String portraiturl,
                                             @Field("usersex") String usersex,
                                             @Field("touserid") String touserid,
                                             @Field("buynewsid") String buynewsid,
                                             @Field("expensenum") String expensenum,
                                             @Field("thumbnailurl") String thumbnailurl,
                                             @Field("nickname") String nickname,
                                             @Field("appVersion") String appVersion);

    /**
     * 获取用户信息动态
     *
     * @param userid     登录用户id
     * @param accessCode 用户meccode
     * @param rownumber  分页数
     * @param appVersion 版本号
     * @return UserNewRecordEntity
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/getNewsRecordById.action")
    Observable<BaseBean<List<UserNewRecordEntity>>> getNewsRecordById(@Field("userid") String userid,
                                                                      @Field("access_code") String accessCode,
                                                                      @Field("rownumber") String rownumber,
                                                                      @Field("appVersion") String appVersion
    );

    /**
     * 获取他人用户信息动态
     *
     * @param userid     登录用户id
     * @param accessCode 用户meccode
     * @param rownumber  分页数
     * @param appVersion 版本号
     * @param vip        按照vip排序
     * @return OtherInfoResults
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/getOtherNewsRecordById.action")
    Observable<BaseBean<OtherInfoResults>> getOtherdsNewsRecord(@Field("access_code") String accessCode,
                                                                @Field("rownumber") String rownumber,
                                                                @Field("userid") String userid,
                                                                @Field("vip") String vip,
                                                                @Field("logid") String logid,
                                                                @Field("appVersion") String appVersion
    );

    /**
     * 首页信息接口
     *
     * @param userid     否 String    当前用户id
     * @param accessCode 否 String    当前用户的meccode
     * @param newsid     是 String    首页每条数据id
     * @return NewsInfoResults
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/getNewsInfoByNewsId.action")
    Observable<BaseBean<NewsInfoResults>> getNewsInfoByNewsId(@Field("access_code") String accessCode,
                                                              @Field("userid") String userid,
                                                              @Field("newsid") String newsid,
                                                              @Field("vip") String vip,
                                                              @Field("logid") String logid,
                                                              @Field("appVersion") String appVersion
    );

    /**
     * 更新接口
     *
     * @param userid          用户id
     * @param accessCode      用户meccode
     * @param nickname        用户昵称
     * @param usersex         用户性别
     * @param portraiturl     用户头像地址
     * @param userbirthday    用户生日
     * @param userheight      用户身高
     * @param userweight      用户体重
     * @param interest        用户兴趣
     * @param signature       用户签名
     * @param appVersion
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/datas/updateUserIntro.action")
    Observable<BaseResults> editUserInfo(@Field("userid") String userid,
                                         @Field("nickname") String nickname,
                                         @Field("userloc") String userloc,
                                         @Field("usersex") String usersex,
                                         @Field("portraiturl") String portraiturl,
                                         @Field("userbirthday") String userbirthday,
                                         @Field("userheight") String userheight,
                                         @Field("userweight") String userweight,
                                         @Field("interest") String interest,
                                         @Field("signature") String signature,
                                         @Field("access_code") String accessCode,
                                         @Field("appVersion") String appVersion
    );

    /**
     * 发布信息
     *
     * @param accessCode      用户meccode
     * @param remark          文字
     * @param userid          用户id
     * @param newsinfo        图片根信息
     * @param newsloc         用户地址
     * @param nickname        用户昵称
     * @param picturerate     图片比例
     * @param portraiturl     用户图像
     * @param longitude       经度
     * @param latitude        纬度
     * @param costtolook      开启vip
     * @param thumbrate       缩率图比例
     * @param freetolook      开启vip
     * @param thumbnailurl    缩略图url
     * @param datatype      动态类型 0是图像 1是视频
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/news/operation/publishNews.action")
    Observable<BaseResults> publishNews(
            @Field("access_code") String accessCode,
            @Field("userid") String userid,
            @Field("datatype") String datatype,
            @Field("newsinfo[]") String[] newsinfo,
            @Field("newsloc") String newsloc,
            @Field("nickname") String nickname,
            @Field("portraiturl") String portraiturl,
            @Field("thumbnailurl") String thumbnailurl,
            @Field("remark") String remark,
            @Field("picturerate[]") String[] picturerate,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("thumbrate") String thumbrate,
            @Field("freetolook") String freetolook,
            @Field("costtolook") String costtolook,
            @Field("newstags") String newstags,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取动态标签
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/news/tags/selectNewsTag.action")
    Observable<BaseBean<List<NewstagsBean>>> selectNewsTag(
            @Field("type") String type,
            @Field("appVersion") String appVersion
    );

    /**
     * 举报
     *
     * @param accessCode      用户meccode
     * @param userid          用户id
     * @param newsid          动态信息id
     * @param publishid       举报人id
     * @param publishnickname 用户昵称
     * @param portraiturl     用户图像
     * @param remark          文字
     * @param newsinfo        图片根信息
     * @param reporttype      类型
     * @param datatype      动态类型 0是图像 1是视频
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/news/operation/report.action")
    Observable<BaseResults> addReport(
            @Field("access_code") String accessCode,
            @Field("userid") String userid,
            @Field("newsid") String newsid,
            @Field("publishid") String publishid,
            @Field("publishnickname") String publishnickname,
            @Field("portraiturl") String portraiturl,
            @Field("remark") String remark,
            @Field("newsinfo") String newsinfo,
            @Field("reporttype") String reporttype,
            @Field("datatype") String datatype,
            @Field("appVersion") String appVersion
    );

    /**
     * 添加评论
     *
     * @param accessCode        用户meccode
     * @param commentparentid   该评论父类id
     * @param newsid            动态信息id
     * @param commentcontext    评论的文字
     * @param userid            用户id
     * @param commenttype       评论类型
     * @param touserid          @某人的id（没有为null,有就记录）
     * @param atuserids         @某人的昵称（没有为null,有就记录）
     * @param nickname          用户昵称
     * @param portraiturl       用户头像
     * @param thumbnailurl      缩略图url
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/addComment.action")
    Observable<BaseResults> addComment(
            @Field("access_code") String accessCode,
            @Field("commentparentid") String commentparentid,
            @Field("newsid") String newsid,
            @Field("commentcontext") String commentcontext,
            @Field("userid") String userid,
            @Field("commenttype") String commenttype,
            @Field("touserid") String touserid,
            @Field("atuserids") String atuserids,
            @Field("nickname") String nickname,
            @Field("portraiturl") String portraiturl,
            @Field("thumbnailurl") String thumbnailurl,
            @Field("appVersion") String appVersion
    );

    /**
     * 取消点赞评论
     *
     * @param userid 用户id
     * @param access_code 用户meccode
     * @param commentid 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/comment/operation/cancleCommentLike.action")
    Observable<BaseBean> cancleCommentLike(
            @Field("userid") String userid,
            @Field("access_code") String access_code,
            @Field("commentid") String commentid,
            @Field("appVersion") String appVersion
    );

    /**
     * 点赞评论
     *
     * @param userid 用户id
     * @param access_code 用户meccode
     * @param commentid 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/comment/operation/insertCommentLike.action")
    Observable<BaseBean> insertCommentLike(
            @Field("userid") String userid,
            @Field("access_code") String access_code,
            @Field("commentid") String commentid,
            @Field("appVersion") String appVersion
    );

    /**
     * 查询评论
     *
     * @param newsid 动态信息id
     * @param access_code 用户meccode
     * @param rownumber 分页数
     * @param userid 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/showComment.action")
    Observable<BaseBean<List<ShowComment>>> showComment(
            @Field("newsid") String newsid,
            @Field("access_code") String access_code,
            @Field("rownumber") String rownumber,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );

    /**
     * 删除动态信息
     *
     * @param access_code 用户meccode
     * @param userid 用户id
     * @param newsid 记录id
     * @param dataType 数据类型
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/deleteNewsById.action")
    Observable<BaseBean> deleteNews(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("newsid") String newsid,
            @Field("datatype") String dataType,
            @Field("appVersion") String appVersion
    );

    /**
     * 他人喜欢接口
     *
     * @param userid 用户id
     * @param access_code 用户meccode
     * @param newsid 每条数据id
     * @param nickname 当前用户昵称
     * @param touserid 喜欢他人id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/clickGoodButton.action")
    Observable<BaseResults> clickGoodButton(
            @Field("userid") String userid,
            @Field("newsid") String newsid,
            @Field("access_code") String access_code,
            @Field("nickname") String nickname,
            @Field("goodid") String touserid,
            @Field("appVersion") String appVersion
    );

    /**
     * 他取消人喜欢接口
     *
     * @param userid 用户id
     * @param access_code 用户meccode
     * @param newsid 每条数据id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/cancleGoodButton.action")
    Observable<BaseResults> cancleGoodButton(
            @Field("userid") String userid,
            @Field("newsid") String newsid,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 收藏动态
     *
     * @param userid      用户id
     * @param nickname    用户昵称
     * @param newsid      动态信息id
     * @param toid        目标id
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/clickFavoButton.action")
    Observable<BaseResults> clickFavoButton(
            @Field("userid") String userid,
            @Field("nickname") String nickname,
            @Field("newsid") String newsid,
            @Field("toid") String toid,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 取消收藏动态
     *
     * @param userid      用户id
     * @param newsid      动态信息id列表
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/cancleFavoButton.action")
    Observable<BaseResults> cancleFavoButton(
            @Field("userid") String userid,
            @Field("newsid[]") String[] newsid,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 他人信息接口
     *
     * @param userid     否 String   登录人id
     * @param accessCode 否 String   当前用户的meccode
     * @param touserid   是 String   他人id
     * @param appVersion
     * @return PersonalInfoEntity
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/getSpecificPersonalInfo.action")
    Observable<BaseBean<PersonalInfoEntity>> getSpecificPersonalInfo(@Field("access_code") String accessCode,
                                                                     @Field("touserid") String touserid,
                                                                     @Field("userid") String userid,
                                                                     @Field("appVersion") String appVersion
    );

    /**
     * 获取用户信息
     *
     * @param userid     用户id
     * @param accessCode 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/datas/getUserIntro.action")
    Observable<BaseBean<UserDataResults>> getUserData(
            @Field("userid") String userid,
            @Field("access_code") String accessCode,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取我的页面信息
     *
     * @param userid     用户id
     * @param accessCode 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/getMyPageInfo.action")
    Observable<BaseBean<MyInfoEntity>> getMyPageInfo(
            @Field("userid") String userid,
            @Field("access_code") String accessCode,
            @Field("appVersion") String appVersion
    );

    /**
     * 查询猿钻信息
     *
     * @param accessCode
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/yuandou/data/getLastestYandou.action")
    Observable<BaseBean<LastestYandouBean>> getLastestYandou(
            @Field("userid") String userid,
            @Field("access_code") String accessCode,
            @Field("appVersion") String appVersion
    );

    /**
     * 更多个人信息
     *
     * @param access_code
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/operation/getMoreSpecificInfo.action")
    Observable<BaseBean<MoreSpecificInfoEntity>> getMoreSpecificInfo(
            @Field("userid") String userid,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );


    /**
     * 编辑他人用户信息
     *
     * @param userid          用户id
     * @param accessCode      用户meccode
     * @param nickname        用户昵称
     * @param userloc         用户地址
     * @param portraiturl     用户头像地址
     * @param userbirthday    用户生日
     * @param userheight      用户身高
     * @param constellation      用户星座
     * @param signature       用户签名
     * @param occupation      用户职业
     * @param sanwei      三围
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/operation/updatePersonalInfo.action")
    Observable<BaseResults> updatePersonalInfo(
            @Field("access_code") String accessCode,
            @Field("userid") String userid,
            @Field("portraiturl") String portraiturl,
            @Field("nickname") String nickname,
            @Field("constellation") String constellation,
            @Field("userbirthday") String userbirthday,
            @Field("sanwei") String sanwei,
            @Field("userheight") String userheight,
            @Field("occupation") String occupation,
            @Field("userloc") String userloc,
            @Field("signature") String signature,
            @Field("appVersion") String appVersion
    );

    /**
     * 更新更多信息
     *
     * @param access_code
     * @param userid
     * @param albumpicture
     * @param appVersion
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/operation/updatePersonalSpaceAlbumpicture.action")
    Observable<BaseResults> updatePersonalSpaceAlbumpicture(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("albumpicture") String albumpicture,
            @Field("appVersion") String appVersion);

    /**
     * 更新文字会话价格
     *
     * @param userid        用户id
     * @param access_code   meCode
     * @param priceforchat  文字会话价格
     * @param appVersion    app版本
     * @return              返回信息
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/operation/updatePriceForChat.action")
    Observable<BaseBean> updatePriceForChat(@Field("userid") String userid,
                                            @Field("access_code") String access_code,
                                            @Field("priceforchat") String priceforchat,
                                            @Field("appVersion") String appVersion);

    /**
     * 更新视频直播价格
     *
     * @param userid        用户id
     * @param access_code   meCode
     * @param priceforvedio  视频直播价格
     * @param appVersion    app版本
     * @return              返回信息
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/operation/updatePriceForLiveVedio.action")
    Observable<BaseBean> updatePriceForLiveVedio(@Field("userid") String userid,
                                                 @Field("access_code") String access_code,
                                                 @Field("priceforvedio") String priceforvedio,
                                                 @Field("appVersion") String appVersion);


    /**
     * 获取用户关注的接口
     *
     * @param userid     用户id
     * @param access_code 用户meccode
     * @param pageApp      分页数量
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/datas/getUserLikeByUserId.action")
    Observable<BaseBean<UserLikeListResults>> getUserLikeByUserId(
            @Field("userid") String userid,
            @Field("pageApp") String pageApp,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 搜索用户
     *
     * @param access_code 用户meccode
     * @param pointword   搜索关键字
     * @param rownumber   分页数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/searchUserInfo.action")
    Observable<BaseBean<List<SearchUserInfoBean>>> searchUserInfo(
            @Field("access_code") String access_code,
            @Field("pointword") String pointword,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 加入黑名单
     *
     * @param userid     用户id
     * @param nickNAME   用户昵称
     * @param nickname   黑名单昵称
     * @param portraiturl   黑名单头像
     * @param userloc    黑名单地址
     * @param blackuser  黑名单id
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/operation/addBlackList.action")
    Observable<BaseResults> addBlacklist(
            @Field("userid") String userid,
            @Field("nickNAME") String nickNAME,
            @Field("blackuser") String blackuser,
            @Field("nickname") String nickname,
            @Field("portraiturl") String portraiturl,
            @Field("userloc") String userloc,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 移除黑名单
     *
     * @param userid     用户id
     * @param blackuser  黑名单id
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/operation/blacklist/removeFromBlacklist.action")
    Observable<BaseResults> removeFromBlacklist(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("blackuser[]") String[] blackuser,
            @Field("appVersion") String appVersion
    );

    /**
     * 查询黑名单
     *
     * @param userid     用户id
     * @param rownum      分页参数
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/datas/blacklist/selectBlackList.action")
    Observable<BaseBean<List<BlackEntity>>> selectBlackList(
            @Field("userid") String userid,
            @Field("rownum") String rownum,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 增加图片记录
     *
     * @param userid      用户id
     * @param access_code  用户meccode
     * @param newsinfo    图片根信息
     * @param picturerate 图片比例
     * @param datatype    0是图像,1是视频
     * @param picture     图片根信息
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/uploadPrivatePic.action")
    Observable<BaseResults> uploadPrivatePic(
            @Field("userid") String userid,
            @Field("newsinfo[]") String[] newsinfo,
            @Field("picturerate[]") String[] picturerate,
            @Field("datatype") String datatype,
            @Field("access_code") String access_code,
            @Field("picture") String picture,
            @Field("appVersion") String appVersion
    );

    /**
     * 查找图片记录
     *
     * @param userid     用户id
     * @param rownumber  分页数
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/selectPrivatePic.action")
    Observable<BaseBean<List<SelectPrivatePicEntity>>> selectPrivatePic(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 查找视频记录
     *
     * @param userid     用户id
     * @param rownumber  分页数
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/operation/selectPrivateVedio.action")
    Observable<BaseBean<List<SelectPrivateVedioEntity>>> selectPrivateVedio(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 个人空间发布动态信息
     *
     * @param userid     用户id
     * @param rownumber  分页数
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/selectNewsRecordInPersonalSpace.action")
    Observable<BaseBean<List<RecordInPersonalSpaceEntity>>> selectNewsRecordInPersonalSpace(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 个人空间发布视频信息
     *
     * @param userid     用户id
     * @param rownumber  分页数
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/selectNewsVedioRecordInPersonalSpace.action")
    Observable<BaseBean<List<RecordInPersonalSpaceEntity>>> selectNewsVedioRecordInPersonalSpace(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("rownumber") String rownumber,
            @Field("appVersion") String appVersion
    );

    /**
     * 首页点赞列表
     *
     * @param userid     用户id
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/getGoodButtonRecord.action")
    Observable<BaseBean<List<FirstPageResults>>> getGoodButtonRecord(
            @Field("userid") String userid,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取绑定信息；
     *
     * @param accessCode access_code
     * @param userid     userid
     * @return 返回手机号码等信息
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/auth/data/getAuthBindingInfo.action")
    Observable<BaseBean<BoundInfoBean>> getAuthBindingInfo(
            @Field("userid") String userid,
            @Field("access_code") String accessCode,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取关注 0 收藏 1 点赞 2 访客 3 粉丝 4 的记录
     *
     * @param userid    用户id
     * @param rownumber 分页参数
     * @param acccode   用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/datas/selectFansRecord.action")
    Observable<BaseBean<List<SelectFansRecordEntity>>> selectFansRecord(@Field("userid") String userid,
                                                                        @Field("access_code") String acccode,
                                                                        @Field("rownumber") String rownumber,
                                                                        @Field("appVersion") String appVersion
    );

    /**
     * 获取收藏记录；
     *
     * @param USERID      ser_id 否 Strng 登录用户id
     * @param accessCode access_code 否 String 当前用户的meccode
     * @param rownumber  rownumber 是 String 分页请求每页的数量
     * @return 消息列表
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/selectFavoRecord.action")
    Observable<BaseBean<List<FirstPageResults>>>  selectFavoRecord
    (@Field("userid") String USERID,
     @Field("access_code") String accessCode,
     @Field("rownumber") String rownumber,
     @Field("appVersion") String appVersion
    );

    /**
     * 获取用户购买记录动态视频记录
     *
     * @param USERID      ser_id 否 Strng 登录用户id
     * @param accessCode access_code 否 String 当前用户的meccode
     * @param rownumber  rownumber 是 String 分页请求每页的数量
     * @return 消息列表
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/selectBoughtRecord.action")
    Observable<BaseBean<List<FirstPageResults>>> selectBoughtRecord
    (@Field("userid") String USERID,
     @Field("access_code") String accessCode,
     @Field("rownumber") String rownumber,
     @Field("appVersion") String appVersion
    );

    /**
     * 记录
     *
     * @param userid     用户id
     * @param accessCode 用户meccode
     * @param rownumber  分页数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/news/data/selectNewsBesideInfo.action")
    Observable<BaseBean<List<NewsBesideInfoEntity>>> selectNewsBesideInfo
    (@Field("userid") String userid,
     @Field("access_code") String accessCode,
     @Field("rownumber") String rownumber,
     @Field("appVersion") String appVersion
    );

    /**
     * 获取用户信息消息列表
     *
     * @param userid     用户ID
     * @param access_code 用户meccode
     * @param type      消息的分类 currentnum closenum 0 表示访客 1 表示粉丝 2 表示收藏 3 表示点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/selectJiGuangInfo.action")
    Observable<BaseBean<List<DynamicMessageBean>>> selectJiGuangInfo(
            @Field("userid") String userid,
            @Field("access_code") String access_code,
            @Field("type") String type,
            @Field("appVersion") String appVersion
    );

    /**
     * 删除用户信息消息
     *
     * @param userid     用户ID
     * @param access_code ap端meccode
     * @param type      类型 currentnum closenum 0 表示访客 1 表示粉丝 2 表示收藏 3 表示点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/operation/deleteJiGuangInfoById.action")
    Observable<BaseBean> deleteJiGuangInfo(@Field("userid") String userid,
                                           @Field("access_code") String access_code,
                                           @Field("type") String type,
                                           @Field("appVersion") String appVersion
    );


    /**
     * 修改状态为离线
     *
     * @param access_code 用户meccode
     * @param userid      用户id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/status/offline.action")
    Observable<BaseBean> offline(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );

    /**
     * 修改状态为在线
     *
     * @param access_code 用户meccode
     * @param userid      用户id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/status/online.action")
    Observable<BaseBean> online(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );

    /**
     * 举报
     *
     * @param userid     用户ID
     * @param info       投诉信息
     * @param complainid 被投诉用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/complain/operation/insertComplain.action")
    Observable<BaseBean> insertComplain(@Field("access_code") String access_code,
                                                         @Field("userid") String userid,
                                                         @Field("touserid") String touserid,
                                                         @Field("complainid") String complainid,
                                                         @Field("complaintext") String info,
                                                         @Field("appVersion") String appVersion
    );

    /**
     * 评论
     *
     * @param userid        用户ID
     * @param evaluatetext  评论内容
     * @param grade  分数
     * @param touserid      被评论用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/operation/insertEvaluation.action")
    Observable<BaseBean> insertEvaluation(@Field("access_code") String access_code,
                                          @Field("userid") String userid,
                                          @Field("touserid") String touserid,
                                          @Field("evaluatetext") String evaluatetext,
                                          @Field("grade") String grade,
                                          @Field("appVersion") String appVersion
    );

    /**
     * 会话记录
     *
     * @param members manyToOneId 是 String[] 当前用户id
     * @return 成功信息、 错误信息
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/chat/getChattingInfo.action")
    Observable<BaseBean<List<ChattingInfoEntity>>> getChattingInfo(@Field("access_code") String access_code,
                                                                   @Field("members[]") String[] members,
                                                                   @Field("appVersion") String appVersion
    );

    /**
     * 更新认证信息
     *
     * @param userid     用户id
     * @param attestationpicture1      正面照
     * @param attestationpicture2  侧面照
     * @param access_code 用户meccode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/datas/updateUserAttestation.action")
    Observable<BaseBean> updateUserAttestation(
            @Field("userid") String userid,
            @Field("attestationpicture1") String attestationpicture1,
            @Field("attestationpicture2") String attestationpicture2,
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * app支付宝支付
     *
     * @param access_code 访问字符串
     * @param userid 用户id
     * @param productname 商品名
     * @param paytype 支付类型
     * @param ordercount 订单数
     * @param appVersion 版本号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/pay/charge/chargeByAliPay.action")
    Observable<PayInfoEntity> getAliPayInfo(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("ordercount") String ordercount,
            @Field("paytype") String paytype,
            @Field("productname") String productname,
            @Field("appVersion") String appVersion);

    /**
     * 检查VIP使用情况
     *
     * @param access_code
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/vip/data/getVipInfo.action")
    Observable<BaseBean<VipInfoEntity>> getVipChargeInfo(
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion
    );

    /**
     * vip购买记录
     *
     * @param access_code 用户meccode
     * @param ordersn     当前订单ID
     * @param resultcode  结果码
     * @param appVersion
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/pay/entry/vip/operation/insertVipUser.action")
    Observable<BaseBean<VipEntity>> insertVipUser(
            @Field("access_code") String access_code,
            @Field("ordersn") String ordersn ,
            @Field("resultcode") String resultcode,
            @Field("appVersion") String appVersion
            );

    /**
     * 新增VIP用户
     *
     * @param access_code 用户meccode
     * @param userid       用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/weixin/entry/vip/operation/insertVipUser.action")
    Observable<BaseBean<VipUserEntity>> insertWeiXinVipUser(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取价格列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/data/getPriceSettingInfo.action")
    Observable<BaseBean<PriceSelectBean>> getPriceSettingInfo(
            @Field("type") String type,
            @Field("appVersion") String appVersion
    );

    /**
     * 随机信息
     *
     * @param access_code access_code (用户medccode)
     * @param userid userid (用户id)
     * @return
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/data/randonInfo.action")
    Observable<BaseBean> randonInfo(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取当前未读消息
     *
     * @param access_code access_code (用户medccode)
     * @param userid userid (用户id)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/data/selectUnreadInfoCount.action")
    Observable<BaseBean<UnreadInfoCountBean>> selectUnreadInfoCount
    (@Field("access_code") String access_code,
     @Field("userid") String userid,
     @Field("appVersion") String appVersion
    );

    /**
     * 更新未读消息数
     *
     * @param access_code access_code (用户medccode)
     * @param userid userid (用户id)
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/operation/updateUnreadCount.action")
    Observable<BaseBean> updateUnreadCount
    (@Field("access_code") String access_code,
     @Field("userid") String userid,
     @Field("type") String type,
     @Field("appVersion") String appVersion
    );

    /**
     * 请求分享
     *
     * @param newsid newsid (动态消息id)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/shareToView.action")
    Observable<BaseBean<String>> shareToView
    (@Field("access_code") String access_code,
     @Field("newsid") String newsid,
     @Field("appVersion") String appVersion
    );

    /**
     * 请求分享（无需登录）
     *
     * @param newsid newsid (动态消息id)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/entry/shareToView.action")
    Observable<BaseBean<ShareBean>> shareToNewView
    (@Field("newsid") String newsid,
     @Field("appVersion") String appVersion
    );

    /**
     * 云支付
     *
     * @param access_code (用户meccode)
     * @param userid (用户ID)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/charge/chargeByIePay.action")
    Observable<BaseBean<YunPayInfoBean>> getYunAliPayInfo(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("ordercount") String ordercount,
            @Field("paytype") String paytype,
            @Field("productname") String productname,
            @Field("appVersion") String appVersion
    );

    /**
     * 微信支付
     *
     * @param access_code (用户meccode)
     * @param productname (商品详细作为商品支付宝支付的商品描述信息)
     * @param ordercount ( 订单数量  (实际充值金额*10))
     * @param userid (用户ID)
     * @param paytype (支付类型)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/weixin/charge/chargeByWx.action")
    Observable<BaseBean<WxPayEntity>> getWxAppPayInfo(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("ordercount") String ordercount,
            @Field("paytype") String paytype,
            @Field("productname") String productname,
            @Field("appVersion") String appVersion
    );

    /**
     * 获取认证图片
     *
     * @param access_code (用户meccode)
     * @param userid (用户ID)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/api-bin/ywms/auth/showAuthenticationPic.action")
    Observable<BaseBean<AuthenticationPicBean>> showAuthenticationPic(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("appVersion") String appVersion
    );



}
