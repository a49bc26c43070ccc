package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;

import java.util.List;

/**
 * The screen side of JiGuangMessagePresenter: progress, failure and the server's answer.
 */
public interface JiGuangMessageView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of DynamicMessageBean.
     */
    void getMessageInfo(BaseBean<List<DynamicMessageBean>> data);
}
