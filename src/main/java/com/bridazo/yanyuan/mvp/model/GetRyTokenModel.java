package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;

import rx.Observer;

/**
 * Model of GetRyToken: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetRyTokenModel {

    /**
     * 重新获取融云token: HttpData.getRyToken; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getRyTokenModel(final OnLoadDataListener<BaseBean<TokenInfoBean>> listener, String access_code, String userid, String nickname, String portraiturl) {
        // Four Strings go out in this order. Swapping nickname and portraiturl would still compile
        // and send each value in the other's place.
        HttpData.getInstance().getRyToken(new Observer<BaseBean<TokenInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is handed on as it came, with no retry here.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<TokenInfoBean> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, nickname, portraiturl);
    }
}
