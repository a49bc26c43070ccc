package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;

import rx.Observer;

/**
 * Model of CheckPhoneNumber: calls the server through HttpData and hands the answer to the presenter.
 */
public class CheckPhoneNumberModel {

    /**
     * 检测手机号是否注册过: HttpData.getCheckPhoneNumber; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void checkPhone(final OnLoadDataListener<CheckPhoneNumberResults> listener, String phonenumber) {
        // This method does no format check on phonenumber and forwards it exactly as given.
        HttpData.getInstance().getCheckPhoneNumber(new Observer<CheckPhoneNumberResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(CheckPhoneNumberResults data) {
                // Each emitted value reaches onSuccess, and nothing here filters it by its
                // content.
                listener.onSuccess(data);
            }
        }, phonenumber);
    }
}
