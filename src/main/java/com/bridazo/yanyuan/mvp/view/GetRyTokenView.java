package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;

/**
 * The screen side of GetRyTokenPresenter: progress, failure and the server's answer.
 */
public interface GetRyTokenView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one TokenInfoBean.
     */
    void getRyToken(BaseBean<TokenInfoBean> data);
}
