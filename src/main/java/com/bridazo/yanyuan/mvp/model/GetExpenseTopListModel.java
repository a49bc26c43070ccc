package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetExpenseTopList: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetExpenseTopListModel {

    /**
     * 财富榜: HttpData.getExpenseTopList; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getExpenseTopList(final OnLoadDataListener<BaseBean<List<ExpenseTopEntity>>> listener, String rownum, String access_code) {
        // rownum stays a String and is not parsed here, so a non-numeric value is not caught in
        // this method.
        HttpData.getInstance().getExpenseTopList(new Observer<BaseBean<List<ExpenseTopEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is forwarded unchanged, with no retry.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<ExpenseTopEntity>> data) {
                listener.onSuccess(data);
            }
        }, rownum, access_code);
    }
}
