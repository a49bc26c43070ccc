package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of UpdatePersonalInfoPresenter: progress, failure and the server's answer.
 */
public interface UpdatePersonalInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the update as BaseResults.
     */
    void updatePersonalInfo(BaseResults data);
}
