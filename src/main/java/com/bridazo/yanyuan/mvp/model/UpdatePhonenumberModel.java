package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of UpdatePhonenumber: calls the server through HttpData and hands the answer to the presenter.
 */
public class UpdatePhonenumberModel {

    /**
     * 更换手机号: HttpData.updatePhonenumber; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePhonenumber(final OnLoadDataListener<BaseResults> listener, String access_code, String userid, String phonenumber, String yzm) {
        // phonenumber and yzm are both Strings and sit next to each other, so swapping them
        // compiles.
        HttpData.getInstance().updatePhonenumber(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            // The Throwable is passed on unchanged. onError ends the stream, so onSuccess never
            // follows onFailure.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, phonenumber, yzm);
    }
}
