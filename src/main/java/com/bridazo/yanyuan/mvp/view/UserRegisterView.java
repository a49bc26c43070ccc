package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;

/**
 * The screen side of UserRegisterPresenter: progress, failure and the server's answer.
 */
public interface UserRegisterView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one UserInfoResults.
     */
    void userRegister(BaseBean<UserInfoResults> data);
}
