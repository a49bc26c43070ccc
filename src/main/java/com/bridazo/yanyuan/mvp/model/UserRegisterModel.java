/*
 * Both methods of this register model work the same way: each hands HttpData's singleton an
 * anonymous RxJava Observer plus its own fields. The observer forwards the server's BaseBean to
 * listener.onSuccess and any error to listener.onFailure. There is no state, so calls are
 * independent.
 */
package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;

import rx.Observer;

/**
 * Model of UserRegister: calls the server through HttpData and hands the answer to the presenter.
 */
public class UserRegisterModel {

    /**
     * 注册: HttpData.userRegister; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void userRegister(final OnLoadDataListener<BaseBean<UserInfoResults>> listener, String userid, String type, String phonenumber, String yzm, String nickname, String age, String portraiturl, String password) {
        // The observer goes first and the fields follow in this method's own parameter order;
        // because all are Strings, swapping two would compile yet send wrong values.
        HttpData.getInstance().userRegister(new Observer<BaseBean<UserInfoResults>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers no onNext after onError, so onSuccess never follows this
                // failure.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserInfoResults> data) {
                listener.onSuccess(data);
            }
        }, userid, type, phonenumber, yzm, nickname, age, portraiturl, password);
    }

    /**
     * 注册（手机号、验证码、性别、类型、设备号、openid）: HttpData.userRegister2; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void userRegister2(final OnLoadDataListener<BaseBean<UserInfoResults>> listener, String phonenumber, String yzm, String usersex, String type, String deviceid, String openid) {
        // Same flow as userRegister with a different field set, through userRegister2.
        HttpData.getInstance().userRegister2(new Observer<BaseBean<UserInfoResults>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserInfoResults> data) {
                // The BaseBean is passed on as is; nothing here checks its status or a null
                // payload.
                listener.onSuccess(data);
            }
        }, phonenumber, yzm, usersex, type, deviceid, openid);
    }
}
