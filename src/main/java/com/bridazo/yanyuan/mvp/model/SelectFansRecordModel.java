package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectFansRecord: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectFansRecordModel {

    /**
     * 查询粉丝: HttpData.selectFansRecord; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectFansRecord(final OnLoadDataListener<BaseBean<List<SelectFansRecordEntity>>> listener, String userid, String access_code, String rownumber) {
        // userid comes before access_code here. Both are Strings, so swapping them compiles and
        // goes to the server unnoticed.
        HttpData.getInstance().selectFansRecord(new Observer<BaseBean<List<SelectFansRecordEntity>>>() {
            @Override
            public void onCompleted() {
            }

            // onError ends the stream, so onSuccess never follows onFailure for this request.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<SelectFansRecordEntity>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, rownumber);
    }
}
