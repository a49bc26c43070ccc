package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;

/**
 * The screen side of GetMyPageInfoPresenter: progress, failure and the server's answer.
 */
public interface GetMyPageInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one MyInfoEntity.
     */
    void getMyPageInfo(BaseBean<MyInfoEntity> data);
}
