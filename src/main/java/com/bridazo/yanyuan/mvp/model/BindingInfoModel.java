package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;

import rx.Observer;

/**
 * Model of BindingInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class BindingInfoModel {

    /**
     * 查询账号绑定信息: HttpData.getAuthBindingInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getBindingInfo(final OnLoadDataListener<BaseBean<BoundInfoBean>> listener, String userid, String access_code) {
        // This class keeps no fields, so one instance can serve any number of calls.
        HttpData.getInstance().getAuthBindingInfo(new Observer<BaseBean<BoundInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A null listener fails here, when the callback fires, not when the request is
                // made.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<BoundInfoBean> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code);
    }
}
