package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivateVedioEntity;

import java.util.List;

/**
 * The screen side of SelectPrivateVedioPresenter: progress, failure and the server's answer.
 */
public interface SelectPrivateVedioView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of SelectPrivateVedioEntity items.
     */
    void selectPrivateVedio(BaseBean<List<SelectPrivateVedioEntity>> data);
}
