package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of InsertPresentGift: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertPresentGiftModel {

    /**
     * 赠送礼物: HttpData.insertPresent; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertPresent(final OnLoadDataListener<BaseBean> listener, String cityId, String userId, String beePrice, String giftId) {
        // beePrice is sent as a String with no check here. cityId, userId, beePrice and giftId
        // must keep the order of HttpData.insertPresent.
        HttpData.getInstance().insertPresent(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable goes on unchanged, and no retry is made.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, cityId, userId, beePrice, giftId);
    }
}
