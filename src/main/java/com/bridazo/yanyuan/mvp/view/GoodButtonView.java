package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of CancleGoodButtonPresenter, ClickGoodButtonPresenter: progress, failure and the server's answer.
 */
public interface GoodButtonView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Two presenters share this view, so each answer has its own method.
     */
    void cancleGoodButton(BaseResults data);

    void clickGoodButton(BaseResults data);
}
