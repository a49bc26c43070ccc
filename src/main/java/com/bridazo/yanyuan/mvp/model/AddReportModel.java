package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of AddReport: calls the server through HttpData and hands the answer to the presenter.
 */
public class AddReportModel {

    /**
     * 举报: HttpData.addReport; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void addReport(final OnLoadDataListener<BaseResults> listener, String cityId, String Id, String newsId, String reportId, String longitude, String latitude, String userId, String imgBase64, String reason, String reportType) {
        HttpData.getInstance().addReport(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, cityId, Id, newsId, reportId, longitude, latitude, userId, imgBase64, reason, reportType);
    }
}
