package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of EditUserInfoPresenter: progress, failure and the server's answer.
 */
public interface EditUserInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the edit as BaseResults.
     */
    void editUserInfo(BaseResults data);
}
