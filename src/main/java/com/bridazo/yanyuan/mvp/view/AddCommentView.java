package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of AddCommentPresenter: progress, failure and the server's answer.
 */
public interface AddCommentView {

    void showProgress();

    void hideProgress();

    /**
     * With no argument, a failure reaches the view without its cause.
     */
    void showLoadFailMsg();

    void addComment(BaseResults data);
}
