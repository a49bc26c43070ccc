package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of UpdatePersonalSpaceAlbumpicture: calls the server through HttpData and hands the answer to the presenter.
 */
public class UpdatePersonalSpaceAlbumpictureModel {

    /**
     * 更换个人空间背景图: HttpData.updatePersonalSpaceAlbumpicture; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePersonalSpaceAlbumpicture(final OnLoadDataListener<BaseResults> listener, String access_code, String userid, String albumpicture) {
        // access_code, userid and albumpicture are Strings passed by position. Keep this order.
        HttpData.getInstance().updatePersonalSpaceAlbumpicture(new Observer<BaseResults>() {
            // This is empty. The listener has no completion callback, and the answer came through
            // onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, albumpicture);
    }
}
