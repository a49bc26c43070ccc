package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipUserEntity;

/**
 * The screen side of InsertWeiXinVipUserPresenter: progress, failure and the server's answer.
 */
public interface InsertWeiXinVipUserView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one VipUserEntity.
     */
    void insertWeiXinVipUser(BaseBean<VipUserEntity> data);
}
