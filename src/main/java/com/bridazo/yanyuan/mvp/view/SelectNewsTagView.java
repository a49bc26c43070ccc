package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewstagsBean;

import java.util.List;

/**
 * The screen side of SelectNewsTagPresenter: progress, failure and the server's answer.
 */
public interface SelectNewsTagView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of NewstagsBean.
     */
    void getNewsTag(BaseBean<List<NewstagsBean>> data);
}
