package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of AddBlacklistPresenter: progress, failure and the server's answer.
 */
public interface AddBlacklistView {

    void showProgress();

    void hideProgress();

    /**
     * This takes no argument, so the view never learns why a request failed.
     */
    void showLoadFailMsg();

    void addBlacklist(BaseResults data);
}
