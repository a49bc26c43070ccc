package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;

/**
 * The screen side of GetLastestYandouPresenter: progress, failure and the server's answer.
 */
public interface GetLastestYandouView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a single LastestYandouBean.
     */
    void getLastestYandou(BaseBean<LastestYandouBean> data);
}
