package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;

import rx.Observer;

/**
 * Model of YwPortalUserLogin: calls the server through HttpData and hands the answer to the presenter.
 */
public class YwPortalUserLoginModel {

    /**
     * 登录: HttpData.getUserInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void userLogin(final OnLoadDataListener<BaseBean<UserInfoResults>> listener, String phonenumber, String deviceid, String password, String type, String openid) {
        // Login goes through HttpData.getUserInfo. Five Strings go by position, phonenumber first
        // and openid last, so a swap compiles.
        HttpData.getInstance().getUserInfo(new Observer<BaseBean<UserInfoResults>>() {
            // This is empty because completion carries no data.
            @Override
            public void onCompleted() {
            }

            // The Throwable is passed on unchanged, and no onSuccess follows it.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserInfoResults> data) {
                listener.onSuccess(data);
            }
        }, phonenumber, deviceid, password, type, openid);
    }
}
