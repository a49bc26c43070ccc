package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of PriceForVideo: calls the server through HttpData and hands the answer to the presenter.
 */
public class PriceForVideoModel {

    /**
     * 设置视频价格: HttpData.updatePriceForLiveVedio; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePriceForVideo(final OnLoadDataListener<BaseBean> listener, String user_id, String price, String city_id) {
        // Same three-String shape as PriceForChatModel, with price in the middle. The order must
        // match HttpData.updatePriceForLiveVedio, because a swap still compiles.
        HttpData.getInstance().updatePriceForLiveVedio(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is passed on unchanged, with no retry.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, user_id, price, city_id);
    }
}
