package com.bridazo.yanyuan.data.service;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Sign-in, registration and account calls (HttpData's loginServices). The fields are named by what
 * the screens hand over; HttpData forwards them by position.
 */
public interface LoginServices {

    /**
     * 获取短信验证码
     *
     * @param type        验证码类型（1登录，2注册，3找回密码，4绑定手机）
     * @param phonenumber 手机号码
     * @param deviceid    设备号
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/sendYZM.action")
    Observable<BaseBean<YzmEntity>> sendYZM(
            @Field("type") String type,
            @Field("phonenumber") String phonenumber,
            @Field("deviceid") String deviceid,
            @Field("appVersion") String appVersion);

    /**
     * 检验验证码是否正确
     *
     * @param type        验证码类型
     * @param phonenumber 手机号码
     * @param yzm         验证码
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/checkYZM.action")
    Observable<BaseResults> checkYZM(
            @Field("type") String type,
            @Field("phonenumber") String phonenumber,
            @Field("yzm") String yzm,
            @Field("appVersion") String appVersion);

    /**
     * 注册（带昵称、年龄、头像、密码）
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/userRegister.action")
    Observable<BaseBean<UserInfoResults>> userRegister(
            @Field("userid") String userid,
            @Field("type") String type,
            @Field("phonenumber") String phonenumber,
            @Field("yzm") String yzm,
            @Field("nickname") String nickname,
            @Field("age") String age,
            @Field("portraiturl") String portraiturl,
            @Field("password") String password,
            @Field("appVersion") String appVersion);

    /**
     * 注册（手机号、验证码、性别、注册类型、设备号、第三方openid）
     *
     * @param usersex 性别（1男，0女）
     * @param type    注册类型（1手机，2QQ，3微信，4微博）
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/userRegister2.action")
    Observable<BaseBean<UserInfoResults>> userRegister2(
            @Field("phonenumber") String phonenumber,
            @Field("yzm") String yzm,
            @Field("usersex") String usersex,
            @Field("type") String type,
            @Field("deviceid") String deviceid,
            @Field("openid") String openid,
            @Field("appVersion") String appVersion);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/resetPassword.action")
    Observable<BaseResults> resetPassword(
            @Field("phonenumber") String phonenumber,
            @Field("yzm") String yzm,
            @Field("password") String password,
            @Field("deviceid") String deviceid,
            @Field("appVersion") String appVersion);

    /**
     * 检测手机号是否注册过
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/checkPhoneNumber.action")
    Observable<CheckPhoneNumberResults> checkPhoneNumber(
            @Field("phonenumber") String phonenumber,
            @Field("appVersion") String appVersion);

    /**
     * 登录（手机号+密码，或第三方openid）
     *
     * @param type   登录类型（1手机，2QQ，3微信，4微博）
     * @param openid 第三方openid，手机登录时为空
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/userLoginInfo.action")
    Observable<BaseBean<UserInfoResults>> userLoginInfo(
            @Field("phonenumber") String phonenumber,
            @Field("deviceid") String deviceid,
            @Field("password") String password,
            @Field("type") String type,
            @Field("openid") String openid,
            @Field("appVersion") String appVersion);

    /**
     * 登录（另一个入口，参数同 userLoginInfo）
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/entry/userLoginInfo2.action")
    Observable<BaseBean<UserInfoResults>> userLoginInfo2(
            @Field("phonenumber") String phonenumber,
            @Field("deviceid") String deviceid,
            @Field("password") String password,
            @Field("type") String type,
            @Field("openid") String openid,
            @Field("appVersion") String appVersion);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/operation/logout.action")
    Observable<BaseResults> logout(
            @Field("access_code") String access_code,
            @Field("appVersion") String appVersion);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/operation/updatePhonenumber.action")
    Observable<BaseResults> updatePhonenumber(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("phonenumber") String phonenumber,
            @Field("yzm") String yzm,
            @Field("appVersion") String appVersion);

    /**
     * 重新获取融云token
     */
    @FormUrlEncoded
    @POST("api/api-bin/ywms/operation/reGetRongYunToken.action")
    Observable<BaseBean<TokenInfoBean>> reGetRongYunToken(
            @Field("access_code") String access_code,
            @Field("userid") String userid,
            @Field("nickname") String nickname,
            @Field("portraiturl") String portraiturl,
            @Field("appVersion") String appVersion);
}
