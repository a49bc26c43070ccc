package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of InsertCommentLike: calls the server through HttpData and hands the answer to the presenter.
 */
public class InsertCommentLikeModel {

    /**
     * 评论点赞: HttpData.insertCommentLike; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void insertCommentLike(final OnLoadDataListener<BaseBean> listener, String userid, String access_code, String commentid) {
        // userid precedes access_code here. With three Strings, only the order of this list ties
        // each to its parameter in HttpData.insertCommentLike.
        HttpData.getInstance().insertCommentLike(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                // A like sent twice is not blocked here, because each call makes its own request.
                listener.onSuccess(data);
            }
        }, userid, access_code, commentid);
    }
}
