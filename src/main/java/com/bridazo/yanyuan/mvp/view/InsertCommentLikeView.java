package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;

/**
 * The screen side of InsertCommentLikePresenter: progress, failure and the server's answer.
 */
public interface InsertCommentLikeView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer as a BaseBean with no payload type.
     */
    void insertCommentLike(BaseBean data);
}
