package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of DelUserLikeById: calls the server through HttpData and hands the answer to the presenter.
 */
public class DelUserLikeByIdModel {

    /**
     * 取消关注: HttpData.delUserLikeById; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void delUserLikeById(final OnLoadDataListener<BaseResults> listener, String userid, String access_code, String nickname, String likeuser) {
        // access_code comes second here but sixth in addUserLike, so keep each call's own order.
        HttpData.getInstance().delUserLikeById(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal, so the listener hears at most one onFailure per call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, nickname, likeuser);
    }
}
