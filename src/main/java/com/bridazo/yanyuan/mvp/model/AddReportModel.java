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
    public void addReport(final OnLoadDataListener<BaseResults> listener, String access_code, String userid, String newsid, String publishid, String publishnickname, String portraiturl, String remark, String newsinfo, String reporttype, String datatype) {
        // A new Observer for each call; onCompleted does nothing, so the answer arrives only
        // through onNext.
        HttpData.getInstance().addReport(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // listener must not be null, since onError and onNext both call it without a
                // check.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, newsid, publishid, publishnickname, portraiturl, remark, newsinfo, reporttype, datatype);
    }
}
