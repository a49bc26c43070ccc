package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipInfoEntity;

import rx.Observer;

/**
 * Model of GetVipChargeInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetVipChargeInfoModel {

    /**
     * 查询VIP套餐: HttpData.getVipChargeInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getVipChargeInfo(final OnLoadDataListener<BaseBean<VipInfoEntity>> listener, String cityId) {
        // cityId is forwarded unchecked. This model never validates, so a null or empty id goes
        // straight to HttpData.
        HttpData.getInstance().getVipChargeInfo(new Observer<BaseBean<VipInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Under the Rx contract onError ends the stream, so no onSuccess follows this
                // call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<VipInfoEntity> data) {
                listener.onSuccess(data);
            }
        }, cityId);
    }
}
