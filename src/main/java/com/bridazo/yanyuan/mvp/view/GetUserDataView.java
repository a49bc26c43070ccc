package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;

/**
 * The screen side of GetUserDataPresenter: progress, failure and the server's answer.
 */
public interface GetUserDataView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one UserDataResults.
     */
    void getUserData(BaseBean<UserDataResults> data);
}
