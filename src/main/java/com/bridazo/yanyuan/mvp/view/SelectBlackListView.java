package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;

import java.util.List;

/**
 * The screen side of SelectBlackListPresenter: progress, failure and the server's answer.
 */
public interface SelectBlackListView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of BlackEntity.
     */
    void selectBlackList(BaseBean<List<BlackEntity>> data);
}
