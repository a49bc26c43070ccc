package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectFavoRecord: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectFavoRecordModel {

    /**
     * 查询收藏记录: HttpData.selectFavoRecord; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectFavoRecord(final OnLoadDataListener<BaseBean<List<FirstPageResults>>> listener, String userid, String access_code, String rownumber) {
        // The order is the same as in SelectFansRecordModel: userid, access_code, rownumber. All
        // are Strings passed by position.
        HttpData.getInstance().selectFavoRecord(new Observer<BaseBean<List<FirstPageResults>>>() {
            // The listener has no completion callback, so onCompleted does nothing.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // data goes to onSuccess unchecked. This method reads nothing in it.
            @Override
            public void onNext(BaseBean<List<FirstPageResults>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, rownumber);
    }
}
