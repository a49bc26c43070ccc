package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of CancleGoodButton: calls the server through HttpData and hands the answer to the presenter.
 */
public class CancleGoodButtonModel {

    /**
     * 取消点赞: HttpData.cancleGoodButton; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void cancleGoodButton(final OnLoadDataListener<BaseResults> listener, String userid, String newsid, String access_code) {
        // Here newsid is a single String, unlike the array that cancleFavoButton takes.
        HttpData.getInstance().cancleGoodButton(new Observer<BaseResults>() {
            // Left empty, so if the stream ends without a value the listener is never called.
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
        }, userid, newsid, access_code);
    }
}
