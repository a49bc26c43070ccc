package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetIncomeTop: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetIncomeTopModel {

    /**
     * 收益榜: HttpData.getIncomeTopList; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getIncomeTopList(final OnLoadDataListener<BaseBean<List<IncomeEntity>>> listener, String rownum, String access_code) {
        // The class is GetIncomeTopModel but the call is getIncomeTopList, so a search by one name
        // misses the other.
        HttpData.getInstance().getIncomeTopList(new Observer<BaseBean<List<IncomeEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is forwarded unchanged, with no retry.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<IncomeEntity>> data) {
                listener.onSuccess(data);
            }
        }, rownum, access_code);
    }
}
