package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of CheckYzmPresenter: progress, failure and the server's answer.
 */
public interface CheckYzmView {

    /**
     * Called before the request starts.
     */
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer, parsed into a BaseResults.
     */
    void checkYzm(BaseResults data);
}
