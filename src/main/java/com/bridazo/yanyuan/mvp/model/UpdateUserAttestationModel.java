package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of UpdateUserAttestation: calls the server through HttpData and hands the answer to the presenter.
 */
public class UpdateUserAttestationModel {

    /**
     * 实名认证: HttpData.updateUserAttestation; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updateUserAttestation(final OnLoadDataListener<BaseBean> listener, String userid, String attestationpicture1, String attestationpicture2, String access_code) {
        // access_code is last here, after the two picture Strings. All are Strings, so an order
        // slip compiles.
        HttpData.getInstance().updateUserAttestation(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // The raw BaseBean reaches onSuccess unchecked.
            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, userid, attestationpicture1, attestationpicture2, access_code);
    }
}
