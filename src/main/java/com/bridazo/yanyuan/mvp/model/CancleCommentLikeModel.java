package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of CancleCommentLike: calls the server through HttpData and hands the answer to the presenter.
 */
public class CancleCommentLikeModel {

    /**
     * 取消评论点赞: HttpData.cancleCommentLike; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void cancleCommentLike(final OnLoadDataListener<BaseBean> listener, String userid, String access_code, String commentid) {
        // userid, access_code and commentid are all Strings, so the compiler will not catch a swap
        // in this order.
        HttpData.getInstance().cancleCommentLike(new Observer<BaseBean>() {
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
        }, userid, access_code, commentid);
    }
}
