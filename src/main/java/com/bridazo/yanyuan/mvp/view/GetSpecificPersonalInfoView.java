package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;

/**
 * The screen side of GetSpecificPersonalInfoPresenter: progress, failure and the server's answer.
 */
public interface GetSpecificPersonalInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one PersonalInfoEntity.
     */
    void getSpecificPersonalInfo(BaseBean<PersonalInfoEntity> data);
}
