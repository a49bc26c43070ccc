package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of RemoveFromBlacklist: calls the server through HttpData and hands the answer to the presenter.
 */
public class RemoveFromBlacklistModel {

    /**
     * 移出黑名单: HttpData.removeFromBlacklist; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void removeFromBlacklist(final OnLoadDataListener<BaseResults> listener, String access_code, String userid, String[] blackuser) {
        // blackuser is a String array, so several users can go in one call. It is forwarded
        // unchecked, so an empty array is passed on as is.
        HttpData.getInstance().removeFromBlacklist(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable reaches the listener untouched.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, blackuser);
    }
}
