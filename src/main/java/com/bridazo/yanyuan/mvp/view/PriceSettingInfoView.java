package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;

/**
 * The screen side of PriceSettingInfoPresenter: progress, failure and the server's answer.
 */
public interface PriceSettingInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one PriceSelectBean.
     */
    void priceSettingInfo(BaseBean<PriceSelectBean> data);
}
