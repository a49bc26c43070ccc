package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of AddComment: calls the server through HttpData and hands the answer to the presenter.
 */
public class AddCommentModel {

    /**
     * 发表评论或回复: HttpData.addComment; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void addComment(final OnLoadDataListener<BaseResults> listener, String cityId, String user_id, String longitude, String latitude, String newsId, String reply_id, String ryToken, String address, String reply_id_level, String content, String registrationId) {
        HttpData.getInstance().addComment(new Observer<BaseResults>() {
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
        }, cityId, user_id, longitude, latitude, newsId, reply_id, ryToken, address, reply_id_level, content, registrationId);
    }
}
