package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of PriceForChat: calls the server through HttpData and hands the answer to the presenter.
 */
public class PriceForChatModel {

    /**
     * 设置聊天价格: HttpData.updatePriceForChat; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePriceForChat(final OnLoadDataListener<BaseBean> listener, String user_id, String chatPrice, String city_id) {
        // chatPrice goes out as a String with no range check here. user_id, chatPrice and city_id
        // must keep the order of HttpData.updatePriceForChat.
        HttpData.getInstance().updatePriceForChat(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                // The reply is forwarded as is.
                listener.onSuccess(data);
            }
        }, user_id, chatPrice, city_id);
    }
}
