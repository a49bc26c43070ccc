package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of ResetPasswordPresenter: progress, failure and the server's answer.
 */
public interface ResetPasswordView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the reset as BaseResults.
     */
    void resetPassword(BaseResults data);
}
