package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of CancleFavoButtonPresenter: progress, failure and the server's answer.
 */
public interface CancleFavoButtonView {

    void showProgress();

    void hideProgress();

    /**
     * This takes nothing, so the cause of a failure stays out of the view.
     */
    void showLoadFailMsg();

    void cancleFavoButton(BaseResults data);
}
