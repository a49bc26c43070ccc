package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;

/**
 * The screen side of GetVersionInfoPresenter: progress, failure and the server's answer.
 */
public interface GetVersionInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one NewVersionBean.
     */
    void getVersionInfo(BaseBean<NewVersionBean> data);
}
