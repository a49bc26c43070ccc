package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of DelUserLikeByIdPresenter: progress, failure and the server's answer.
 */
public interface DelUserLikeByIdView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the delete as BaseResults.
     */
    void delUserLikeById(BaseResults data);
}
