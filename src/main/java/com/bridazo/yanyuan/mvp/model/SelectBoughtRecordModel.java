package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectBoughtRecord: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectBoughtRecordModel {

    /**
     * 查询购买记录: HttpData.selectBoughtRecord; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectBoughtRecord(final OnLoadDataListener<BaseBean<List<FirstPageResults>>> listener, String user_id, String city_id, String recordId) {
        // All three arguments are Strings passed by position, so they must stay in the order
        // HttpData.selectBoughtRecord expects. A swap still compiles.
        HttpData.getInstance().selectBoughtRecord(new Observer<BaseBean<List<FirstPageResults>>>() {
            // This is empty on purpose. Completion carries no data, and the answer already reached
            // the listener in onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<FirstPageResults>> data) {
                listener.onSuccess(data);
            }
        }, user_id, city_id, recordId);
    }
}
