package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of AddBlacklist: calls the server through HttpData and hands the answer to the presenter.
 */
public class AddBlacklistModel {

    /**
     * 把用户加入黑名单: HttpData.addBlacklist; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void addBlacklist(final OnLoadDataListener<BaseResults> listener, String userid, String nickNAME, String blackuser, String nickname, String portraiturl, String userloc, String access_code) {
        // A new Observer for each call. onCompleted does nothing, and the answer arrives through
        // onNext.
        HttpData.getInstance().addBlacklist(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // listener must not be null: both onError and onNext call it without a check.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, userid, nickNAME, blackuser, nickname, portraiturl, userloc, access_code);
    }
}
