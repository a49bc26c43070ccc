package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of UpdatePersonalInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class UpdatePersonalInfoModel {

    /**
     * 修改个人资料: HttpData.updatePersonalInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePersonalInfo(final OnLoadDataListener<BaseResults> listener, String access_code, String userid, String portraiturl, String nickname, String constellation, String userbirthday, String sanwei, String userheight, String occupation, String userloc, String signature) {
        // Eleven Strings go by position in the order of the signature. A swap between any two,
        // such as nickname and signature, compiles and is sent as is.
        HttpData.getInstance().updatePersonalInfo(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // The server's BaseResults reaches onSuccess unchecked.
            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, portraiturl, nickname, constellation, userbirthday, sanwei, userheight, occupation, userloc, signature);
    }
}
