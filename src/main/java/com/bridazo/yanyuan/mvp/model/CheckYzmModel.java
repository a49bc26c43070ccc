package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of CheckYzm: calls the server through HttpData and hands the answer to the presenter.
 */
public class CheckYzmModel {

    /**
     * 检验验证码是否正确: HttpData.checkYZM; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void checkYzm(final OnLoadDataListener<BaseResults> listener, String type, String phonenumber, String yzm) {
        // The order type, phonenumber, yzm must match HttpData.checkYZM. All three are Strings, so
        // a swap compiles.
        HttpData.getInstance().checkYZM(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                // The result is passed on whole, and this method does not inspect it.
                listener.onSuccess(data);
            }
        }, type, phonenumber, yzm);
    }
}
