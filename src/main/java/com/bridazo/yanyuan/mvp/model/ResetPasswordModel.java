package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of ResetPassword: calls the server through HttpData and hands the answer to the presenter.
 */
public class ResetPasswordModel {

    /**
     * 重置密码: HttpData.resetPassword; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void resetPassword(final OnLoadDataListener<BaseResults> listener, String phonenumber, String yzm, String password, String deviceid) {
        // There is no access_code here. The call carries phonenumber, yzm, password and deviceid
        // in that order, none of them checked by the model.
        HttpData.getInstance().resetPassword(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failure is handed on unchanged, with no retry.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, phonenumber, yzm, password, deviceid);
    }
}
