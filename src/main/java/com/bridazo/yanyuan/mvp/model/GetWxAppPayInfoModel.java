package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;

import rx.Observer;

/**
 * Model of GetWxAppPayInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetWxAppPayInfoModel {

    /**
     * 获取微信APP的支付参数: HttpData.getWxAppPayInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getWxAppPayInfo(final OnLoadDataListener<BaseBean<WxPayEntity>> listener, String longitude, String latitude, String citySelected, String user_id, String modePrice) {
        // Five Strings, in the order fixed by HttpData.getWxAppPayInfo, with modePrice last. A
        // swap of any two still compiles.
        HttpData.getInstance().getWxAppPayInfo(new Observer<BaseBean<WxPayEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<WxPayEntity> data) {
                // The pay parameters are forwarded as received, and the model does not start a
                // payment itself.
                listener.onSuccess(data);
            }
        }, longitude, latitude, citySelected, user_id, modePrice);
    }
}
