package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetHottestTopList: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetHottestTopListModel {

    /**
     * 人气榜: HttpData.getHottestTopList; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getHottestTopList(final OnLoadDataListener<BaseBean<List<HottestTopEntity>>> listener, String rownum, String access_code) {
        // This call takes the same arguments, rownum then access_code, as getExpenseTopList and
        // getIncomeTopList.
        HttpData.getInstance().getHottestTopList(new Observer<BaseBean<List<HottestTopEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The failure reaches the presenter unchanged.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<HottestTopEntity>> data) {
                listener.onSuccess(data);
            }
        }, rownum, access_code);
    }
}
