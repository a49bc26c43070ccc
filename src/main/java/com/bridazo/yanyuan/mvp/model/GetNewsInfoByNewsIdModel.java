package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsInfoResults;

import rx.Observer;

/**
 * Model of GetNewsInfoByNewsId: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetNewsInfoByNewsIdModel {

    /**
     * 查询动态内容: HttpData.getNewsInfoByNewsId; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getNewsInfoByNewsId(final OnLoadDataListener<BaseBean<NewsInfoResults>> listener, String longitude, String latitude, String cityId, String userId, String newsId) {
        // longitude and latitude stay Strings in that order, and this method does no numeric check
        // on them.
        HttpData.getInstance().getNewsInfoByNewsId(new Observer<BaseBean<NewsInfoResults>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal, so no onSuccess follows an onFailure for this call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<NewsInfoResults> data) {
                listener.onSuccess(data);
            }
        }, longitude, latitude, cityId, userId, newsId);
    }
}
