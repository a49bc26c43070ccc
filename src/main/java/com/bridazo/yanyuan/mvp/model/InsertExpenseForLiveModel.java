package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of InsertExpenseForLive: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertExpenseForLiveModel {

    /**
     * 聊天、视频的缘豆消耗: HttpData.insertExpenseForLive; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertExpenseForLive(final OnLoadDataListener<BaseBean> listener, String cityId, String user_id, String buy_user_id, String consumeType, String consumeBean, String remark, String longitude, String latitude, String news_id, String chatVedio) {
        // This has the same ten-String shape as InsertExpenseForBuyModel except the last,
        // chatVedio. The order must match HttpData.insertExpenseForLive, since every argument is a
        // String.
        HttpData.getInstance().insertExpenseForLive(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                // The reply is forwarded as it came, and any status in it is for the listener to
                // read.
                listener.onSuccess(data);
            }
        }, cityId, user_id, buy_user_id, consumeType, consumeBean, remark, longitude, latitude, news_id, chatVedio);
    }
}
