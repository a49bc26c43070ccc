package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;

import rx.Observer;

/**
 * Model of GetUserLikeByUserId: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetUserLikeByUserIdModel {

    /**
     * 查询关注列表: HttpData.getUserLikeByUserId; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getUserLikeByUserId(final OnLoadDataListener<BaseBean<UserLikeListResults>> listener, String userid, String pageApp, String access_code) {
        // pageApp sits between userid and access_code. The three Strings must keep the order of
        // HttpData.getUserLikeByUserId, because a swap still compiles.
        HttpData.getInstance().getUserLikeByUserId(new Observer<BaseBean<UserLikeListResults>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserLikeListResults> data) {
                // Each emitted answer is forwarded, so if the stream emits twice, onSuccess runs
                // twice.
                listener.onSuccess(data);
            }
        }, userid, pageApp, access_code);
    }
}
