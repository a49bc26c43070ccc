package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of DeleteNews: calls the server through HttpData and hands the answer to the presenter.
 */
public class DeleteNewsModel {

    /**
     * 删除自己的动态: HttpData.deleteNews; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void deleteNewsInfo(final OnLoadDataListener<BaseBean> listener, String access_code, String userid, String newsid, String datatype) {
        // access_code comes first, before userid, unlike most calls in this package. The order
        // must match HttpData.deleteNews.
        HttpData.getInstance().deleteNews(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream, so no onSuccess follows an onFailure for the same call.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, newsid, datatype);
    }
}
