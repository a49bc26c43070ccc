package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PayInfoEntity;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;

import rx.Observer;

/**
 * Model of GetAliPayInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetAliPayInfoModel {

    /**
     * 获取支付宝APP的支付数据: HttpData.getAliPayInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getAliPayInfo(final OnLoadDataListener<PayInfoEntity> listener, String longitude, String latitude, String cityId, String modeId, String user_id) {
        // modeId goes before user_id here, while getYunAliPayInfo below sends user_id before
        // mode_id. Keep each order as it is.
        HttpData.getInstance().getAliPayInfo(new Observer<PayInfoEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures go to the same listener type as successes, so the presenter must handle
                // both.
                listener.onFailure(e);
            }

            @Override
            public void onNext(PayInfoEntity data) {
                listener.onSuccess(data);
            }
        }, longitude, latitude, cityId, modeId, user_id);
    }

    /**
     * 获取云支付的客户端信息: HttpData.getYunAliPayInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getYunAliPayInfo(final OnLoadDataListener<BaseBean<YunPayInfoBean>> listener, String longitude, String latitude, String cityId, String user_id, String mode_id) {
        // Unlike getAliPayInfo, the answer is wrapped in BaseBean, so the presenter unwraps
        // YunPayInfoBean itself.
        HttpData.getInstance().getYunAliPayInfo(new Observer<BaseBean<YunPayInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal, so no onSuccess follows an onFailure for this call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<YunPayInfoBean> data) {
                listener.onSuccess(data);
            }
        }, longitude, latitude, cityId, user_id, mode_id);
    }
}
