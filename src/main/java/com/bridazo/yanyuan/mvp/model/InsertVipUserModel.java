package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipEntity;

import rx.Observer;

/**
 * Model of InsertVipUser: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertVipUserModel {

    /**
     * 开通VIP: HttpData.insertVipUser; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertVipUser(final OnLoadDataListener<BaseBean<VipEntity>> listener, String user_id, String cityId, String mode_id) {
        // user_id comes before cityId here, while InsertWeiXinVipUserModel sends cityId first.
        // Each list follows its own HttpData method.
        HttpData.getInstance().insertVipUser(new Observer<BaseBean<VipEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<VipEntity> data) {
                // The VipEntity reply is forwarded untouched, and the model keeps no state from
                // it.
                listener.onSuccess(data);
            }
        }, user_id, cityId, mode_id);
    }
}
