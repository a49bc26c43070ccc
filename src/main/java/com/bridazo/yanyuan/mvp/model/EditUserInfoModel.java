package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of EditUserInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class EditUserInfoModel {

    /**
     * 编辑用户资料: HttpData.editUserInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void editUserInfo(final OnLoadDataListener<BaseResults> listener, String userid, String nickname, String userloc, String usersex, String portraiturl, String userbirthday, String userheight, String userweight, String interest, String signature, String access_code) {
        // Eleven Strings go by position, with access_code last. Adding or moving a profile field
        // means changing this list and HttpData.editUserInfo together.
        HttpData.getInstance().editUserInfo(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable reaches the presenter unchanged, and nothing here retries the
                // edit.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, userid, nickname, userloc, usersex, portraiturl, userbirthday, userheight, userweight, interest, signature, access_code);
    }
}
