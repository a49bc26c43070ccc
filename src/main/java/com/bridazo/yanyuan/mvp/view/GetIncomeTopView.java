package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;

import java.util.List;

/**
 * The screen side of GetIncomeTopPresenter: progress, failure and the server's answer.
 */
public interface GetIncomeTopView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of IncomeEntity.
     */
    void getIncomeTopList(BaseBean<List<IncomeEntity>> data);
}
