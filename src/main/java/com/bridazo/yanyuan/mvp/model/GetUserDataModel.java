package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;

import rx.Observer;

/**
 * Model of GetUserData: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetUserDataModel {

    /**
     * 查询用户数据: HttpData.getUserData; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getUserData(final OnLoadDataListener<BaseBean<UserDataResults>> listener, String userid, String access_code) {
        // access_code goes last here, not first as in OfflineModel. The order must match
        // HttpData.getUserData.
        HttpData.getInstance().getUserData(new Observer<BaseBean<UserDataResults>>() {
            // There is no call on completion, so a stream that ends empty leaves the listener
            // without any call.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserDataResults> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code);
    }
}
