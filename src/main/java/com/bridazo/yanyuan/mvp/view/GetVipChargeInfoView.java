package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipInfoEntity;

/**
 * The screen side of GetVipChargeInfoPresenter: progress, failure and the server's answer.
 */
public interface GetVipChargeInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one VipInfoEntity.
     */
    void getVipChargeInfo(BaseBean<VipInfoEntity> data);
}
