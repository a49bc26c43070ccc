package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;

import rx.Observer;

/**
 * Model of SendCode: calls the server through HttpData and hands the answer to the presenter.
 */
public class SendCodeModel {

    /**
     * 获取短信验证码: HttpData.sendYZM; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void sendCode(final OnLoadDataListener<BaseBean<YzmEntity>> listener, String type, String phonenumber, String deviceid) {
        // type, phonenumber and deviceid are Strings passed by position in the order
        // HttpData.sendYZM expects. A swap compiles.
        HttpData.getInstance().sendYZM(new Observer<BaseBean<YzmEntity>>() {
            @Override
            public void onCompleted() {
            }

            // The Throwable is passed on as is. Nothing is retried here.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<YzmEntity> data) {
                listener.onSuccess(data);
            }
        }, type, phonenumber, deviceid);
    }
}
