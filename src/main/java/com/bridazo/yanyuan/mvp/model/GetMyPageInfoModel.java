package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;

import rx.Observer;

/**
 * Model of GetMyPageInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetMyPageInfoModel {

    /**
     * 我的页面信息: HttpData.getMyPageInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getMyPageInfo(final OnLoadDataListener<BaseBean<MyInfoEntity>> listener, String userid, String access_code) {
        // The arguments are userid then access_code, both forwarded without checks.
        HttpData.getInstance().getMyPageInfo(new Observer<BaseBean<MyInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal, so one failure gives exactly one onFailure.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<MyInfoEntity> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code);
    }
}
