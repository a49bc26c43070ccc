package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of CheckRegStatus: calls the server through HttpData and hands the answer to the presenter.
 */
public class CheckRegStatusModel {

    /**
     * 判断当前手机号或openid是否已注册: HttpData.checkRegStatus; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void checkRegStatus(final OnLoadDataListener<BaseBean> listener, String type, String phonenumber, String openid) {
        // phonenumber and openid are both always forwarded alongside type. This method does not
        // choose between them.
        HttpData.getInstance().checkRegStatus(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal in RxJava, so one failure gives one onFailure and no later
                // onSuccess.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, type, phonenumber, openid);
    }
}
