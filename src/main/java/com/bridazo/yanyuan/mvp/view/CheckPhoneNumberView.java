package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;

/**
 * The screen side of CheckPhoneNumberPresenter, SendYZMPresenter: progress, failure and the server's answer.
 */
public interface CheckPhoneNumberView {

    void showProgress();

    void hideProgress();

    /**
     * This is shared by both requests and takes no argument, so the view cannot tell which request
     * failed.
     */
    void showLoadFailMsg();

    void checkPhoneNumber(CheckPhoneNumberResults data);

    void sendCode(BaseBean<YzmEntity> data);
}
