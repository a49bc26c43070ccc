package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;

/**
 * The screen side of GetWxAppPayInfoPresenter: progress, failure and the server's answer.
 */
public interface GetWxAppPayInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one WxPayEntity.
     */
    void getWxAppPayInfo(BaseBean<WxPayEntity> data);
}
