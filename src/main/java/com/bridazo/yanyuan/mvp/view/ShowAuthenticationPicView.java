package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

/**
 * The screen side of ShowAuthenticationPicPresenter: progress, failure and the server's answer.
 */
public interface ShowAuthenticationPicView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one AuthenticationPicBean.
     */
    void getPicView(BaseBean<AuthenticationPicBean> data);
}
