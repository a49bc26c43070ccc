package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivateVedioEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectPrivateVedio: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectPrivateVedioModel {

    /**
     * 查询私密视频: HttpData.selectPrivateVedio; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectPrivateVedio(final OnLoadDataListener<BaseBean<List<SelectPrivateVedioEntity>>> listener, String access_code, String userid, String rownumber) {
        // The order access_code, userid, rownumber matches SelectPrivatePicModel. All are Strings,
        // so the compiler cannot catch a swap.
        HttpData.getInstance().selectPrivateVedio(new Observer<BaseBean<List<SelectPrivateVedioEntity>>>() {
            @Override
            public void onCompleted() {
            }

            // The Throwable is handed on unchanged. onError ends the stream, so no onSuccess
            // follows.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<SelectPrivateVedioEntity>> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, rownumber);
    }
}
