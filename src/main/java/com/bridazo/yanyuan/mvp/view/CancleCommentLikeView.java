package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;

/**
 * The screen side of CancleCommentLikePresenter: progress, failure and the server's answer.
 */
public interface CancleCommentLikeView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * This is a raw BaseBean, so any payload reaches the view untyped.
     */
    void cancleCommentLike(BaseBean data);
}
