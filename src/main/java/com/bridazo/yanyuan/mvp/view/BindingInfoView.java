package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;

/**
 * The screen side of BindingInfoPresenter: progress, failure and the server's answer.
 */
public interface BindingInfoView {

    void showProgress();

    void hideProgress();

    /**
     * There is no argument, so the view never learns the cause of a failure.
     */
    void showLoadFailMsg();

    void getBindingInfo(BaseBean<BoundInfoBean> data);
}
