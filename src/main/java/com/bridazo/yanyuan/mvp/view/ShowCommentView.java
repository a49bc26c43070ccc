package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShowComment;

import java.util.List;

/**
 * The screen side of ShowCommentPresenter: progress, failure and the server's answer.
 */
public interface ShowCommentView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of ShowComment.
     */
    void showComment(BaseBean<List<ShowComment>> data);
}
