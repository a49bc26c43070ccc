package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MoreSpecificInfoEntity;

/**
 * The screen side of GetMoreSpecificInfoPresenter: progress, failure and the server's answer.
 */
public interface GetMoreSpecificInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one MoreSpecificInfoEntity.
     */
    void getMoreSpecificInfo(BaseBean<MoreSpecificInfoEntity> data);
}
