package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipEntity;

/**
 * The screen side of InsertVipUserPresenter: progress, failure and the server's answer.
 */
public interface InsertVipUserView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one VipEntity.
     */
    void insertVipUser(BaseBean<VipEntity> data);
}
