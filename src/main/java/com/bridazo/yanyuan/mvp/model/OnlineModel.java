package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of Online: calls the server through HttpData and hands the answer to the presenter.
 */
public class OnlineModel {

    /**
     * 上线: HttpData.online; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void onlineModel(final OnLoadDataListener<BaseBean> listener, String access_code, String userid) {
        // Same argument order as OfflineModel: access_code, then userid.
        HttpData.getInstance().online(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // No onSuccess follows this, as onError ends an Rx stream.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                // Every emitted item is forwarded, so the listener runs more than once if the
                // stream emits more.
                listener.onSuccess(data);
            }
        }, access_code, userid);
    }
}
