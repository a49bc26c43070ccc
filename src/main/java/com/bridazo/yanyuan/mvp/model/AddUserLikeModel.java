package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of AddUserLike: calls the server through HttpData and hands the answer to the presenter.
 */
public class AddUserLikeModel {

    /**
     * 关注用户: HttpData.addUserLike; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void addUserLike(final OnLoadDataListener<BaseResults> listener, String userid, String nickNAME, String likeuser, String nickname, String portraiturl, String access_code, String gender, String yyid) {
        // Every argument is a String passed by position, so nickNAME and nickname must stay in
        // this order; swapping them still compiles.
        HttpData.getInstance().addUserLike(new Observer<BaseResults>() {
            // Left empty, so a stream that completes without a value calls neither listener
            // method.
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
        }, userid, nickNAME, likeuser, nickname, portraiturl, access_code, gender, yyid);
    }
}
