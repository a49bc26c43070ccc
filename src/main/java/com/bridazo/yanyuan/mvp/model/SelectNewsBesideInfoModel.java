package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectNewsBesideInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectNewsBesideInfoModel {

    /**
     * 动态列表: HttpData.selectNewsBesideInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectNewsBesideInfo(final OnLoadDataListener<BaseBean<List<NewsBesideInfoEntity>>> listener, String userid, String access_code, String rownumber) {
        // listener must be final so the anonymous Observer can capture it. The three Strings go in
        // the order userid, access_code, rownumber.
        HttpData.getInstance().selectNewsBesideInfo(new Observer<BaseBean<List<NewsBesideInfoEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // Each decoded BaseBean is passed on without a check. The presenter decides what it
            // means.
            @Override
            public void onNext(BaseBean<List<NewsBesideInfoEntity>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, rownumber);
    }
}
