package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;

/**
 * The screen side of SelectUnreadInfoCountPresenter: progress, failure and the server's answer.
 */
public interface SelectUnreadInfoCountView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one UnreadInfoCountBean.
     */
    void getUnreadNum(BaseBean<UnreadInfoCountBean> data);
}
