package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of ExitLoginPresenter: progress, failure and the server's answer.
 */
public interface ExitLoginView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the logout as BaseResults.
     */
    void exitLogin(BaseResults data);
}
