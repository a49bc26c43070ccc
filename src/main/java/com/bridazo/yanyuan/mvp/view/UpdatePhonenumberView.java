package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of UpdatePhonenumberPresenter: progress, failure and the server's answer.
 */
public interface UpdatePhonenumberView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the update as BaseResults.
     */
    void updatePhonenumber(BaseResults data);
}
