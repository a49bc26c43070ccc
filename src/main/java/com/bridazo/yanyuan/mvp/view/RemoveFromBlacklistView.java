package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of RemoveFromBlacklistPresenter: progress, failure and the server's answer.
 */
public interface RemoveFromBlacklistView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the removal as BaseResults.
     */
    void removeFromBlacklist(BaseResults data);
}
