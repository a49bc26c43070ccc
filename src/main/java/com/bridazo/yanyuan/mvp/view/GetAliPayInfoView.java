package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.PayInfoEntity;

/**
 * The screen side of GetAliPayInfoPresenter: progress, failure and the server's answer.
 */
public interface GetAliPayInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a PayInfoEntity, not wrapped in BaseBean.
     */
    void getAliPayInfo(PayInfoEntity data);
}
