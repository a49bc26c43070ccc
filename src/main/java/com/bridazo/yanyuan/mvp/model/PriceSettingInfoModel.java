package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;

import rx.Observer;

/**
 * Model of PriceSettingInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class PriceSettingInfoModel {

    /**
     * 查询可设置的价格范围: HttpData.getPriceSettingInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void updatePriceForVideo(final OnLoadDataListener<BaseBean<PriceSelectBean>> listener, String cityId) {
        // Calls HttpData.getPriceSettingInfo, not an update call, with cityId as its only
        // argument, forwarded unchecked.
        HttpData.getInstance().getPriceSettingInfo(new Observer<BaseBean<PriceSelectBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<PriceSelectBean> data) {
                // The PriceSelectBean reply is handed over untouched.
                listener.onSuccess(data);
            }
        }, cityId);
    }
}
