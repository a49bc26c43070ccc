package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;

import rx.Observer;

/**
 * Model of GetLastestYandou: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetLastestYandouModel {

    /**
     * 查询最新缘豆余额: HttpData.getLastestYandou; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getLastestYandou(final OnLoadDataListener<BaseBean<LastestYandouBean>> listener, String cityId, String userId) {
        // No access_code is sent, only cityId and userId, in that order.
        HttpData.getInstance().getLastestYandou(new Observer<BaseBean<LastestYandouBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A null listener fails here, when the callback fires, rather than at the call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<LastestYandouBean> data) {
                listener.onSuccess(data);
            }
        }, cityId, userId);
    }
}
