package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of DeleteJiGuangInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class DeleteJiGuangInfoModel {

    /**
     * 删除推送消息: HttpData.deleteJiGuangInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void deleteAllInfo(final OnLoadDataListener<BaseBean> listener, String userid, String access_code, String type) {
        // The public method is named deleteAllInfo while the HttpData call is deleteJiGuangInfo,
        // so a search by one name misses the other.
        HttpData.getInstance().deleteJiGuangInfo(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onFailure receives the raw Throwable, and no retry happens here.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, type);
    }
}
