package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectJiGuangInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectJiGuangInfoModel {

    /**
     * 查询推送消息: HttpData.selectJiGuangInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectJiGuangInfoModel(final OnLoadDataListener<BaseBean<List<DynamicMessageBean>>> listener, String userid, String access_code, String type) {
        // The last argument is type, not a row number as in the neighbouring models. All are
        // Strings passed by position, so a swap compiles.
        HttpData.getInstance().selectJiGuangInfo(new Observer<BaseBean<List<DynamicMessageBean>>>() {
            @Override
            public void onCompleted() {
            }

            // The Throwable goes to the listener as is. No error is mapped or logged here.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<DynamicMessageBean>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, type);
    }
}
