package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of InsertEvaluation: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertEvaluationModel {

    /**
     * 评价: HttpData.insertEvaluation; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertEvaluation(final OnLoadDataListener<BaseBean> listener, String access_code, String userid, String touserid, String evaluatetext, String grade) {
        // grade travels as a String with no range check here, so any value the caller gives
        // reaches HttpData.insertEvaluation.
        HttpData.getInstance().insertEvaluation(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                // Each call sends a new request, so calling twice sends two.
                listener.onSuccess(data);
            }
        }, access_code, userid, touserid, evaluatetext, grade);
    }
}
