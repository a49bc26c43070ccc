package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of ClickFavoButtonPresenter: progress, failure and the server's answer.
 */
public interface ClickFavoButtonView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the favourite click as BaseResults.
     */
    void clickFavoButton(BaseResults data);
}
