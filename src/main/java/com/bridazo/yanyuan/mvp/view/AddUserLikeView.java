package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of AddUserLikePresenter: progress, failure and the server's answer.
 */
public interface AddUserLikeView {

    void showProgress();

    void hideProgress();

    /**
     * This takes nothing, so every failure looks the same to the view.
     */
    void showLoadFailMsg();

    void addUserLike(BaseResults data);
}
