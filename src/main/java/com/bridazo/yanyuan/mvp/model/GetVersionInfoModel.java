package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;

import rx.Observer;

/**
 * Model of GetVersionInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetVersionInfoModel {

    /**
     * 获取最新版本: HttpData.getNewAppVersion; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getVersionInfo(final OnLoadDataListener<BaseBean<NewVersionBean>> listener, String type) {
        // type is forwarded unchecked, so a null or empty value reaches HttpData.getNewAppVersion
        // as is.
        HttpData.getInstance().getNewAppVersion(new Observer<BaseBean<NewVersionBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Whatever Throwable the stream ends with is handed on unchanged.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<NewVersionBean> data) {
                listener.onSuccess(data);
            }
        }, type);
    }
}
