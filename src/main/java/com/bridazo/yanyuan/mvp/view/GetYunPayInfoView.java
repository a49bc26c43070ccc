package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;

/**
 * The screen side of GetYunAliPayInfoPresenter: progress, failure and the server's answer.
 */
public interface GetYunPayInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one YunPayInfoBean.
     */
    void getYunPayInfo(BaseBean<YunPayInfoBean> data);
}
