package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipUserEntity;

import rx.Observer;

/**
 * Model of InsertWeiXinVipUser: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertWeiXinVipUserModel {

    /**
     * 微信支付后开通VIP: HttpData.insertWeiXinVipUser; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertWeiXinVipUser(final OnLoadDataListener<BaseBean<VipUserEntity>> listener, String cityId, String user_id) {
        // cityId precedes user_id here, the reverse of InsertVipUserModel. Both are Strings, so a
        // swap would still compile.
        HttpData.getInstance().insertWeiXinVipUser(new Observer<BaseBean<VipUserEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<VipUserEntity> data) {
                // Only onNext reaches onSuccess, so a stream that ends without an item calls
                // nothing.
                listener.onSuccess(data);
            }
        }, cityId, user_id);
    }
}
