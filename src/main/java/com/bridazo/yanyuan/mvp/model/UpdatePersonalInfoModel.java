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
    public void updatePersonalInfo(final OnLoadDataListener<BaseResults> listener, String userId, String city, String phonenumber, String yzm, String wechat, String nickname, String age, String height, String weight, String headPortrait, String hometown) {
        HttpData.getInstance().updatePersonalInfo(new Observer<BaseResults>() {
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
        }, userId, city, phonenumber, yzm, wechat, nickname, age, height, weight, headPortrait, hometown);
    }
}
