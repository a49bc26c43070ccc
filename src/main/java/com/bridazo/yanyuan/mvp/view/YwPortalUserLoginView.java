package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;

/**
 * The screen side of UserLoginIfoPresenter: progress, failure and the server's answer.
 */
public interface YwPortalUserLoginView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one UserInfoResults.
     */
    void ywportalUserLogin(BaseBean<UserInfoResults> data);
}
