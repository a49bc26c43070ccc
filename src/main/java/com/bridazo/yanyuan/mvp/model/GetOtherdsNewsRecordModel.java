package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.OtherInfoResults;

import rx.Observer;

/**
 * Model of GetOtherdsNewsRecord: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetOtherdsNewsRecordModel {

    /**
     * 查询他人的动态记录: HttpData.getOtherdsNewsRecord; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getOtherdsNewsRecord(final OnLoadDataListener<BaseBean<OtherInfoResults>> listener, String cityId, String otherUserId, String userId, String longitude, String latitude) {
        // The five Strings after the observer must keep the order HttpData.getOtherdsNewsRecord
        // declares. Swapping two of them, say longitude and latitude, still compiles.
        HttpData.getInstance().getOtherdsNewsRecord(new Observer<BaseBean<OtherInfoResults>>() {
            // Left empty, so if the stream ends without an item, neither listener method is
            // called.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<OtherInfoResults> data) {
                listener.onSuccess(data);
            }
        }, cityId, otherUserId, userId, longitude, latitude);
    }
}
