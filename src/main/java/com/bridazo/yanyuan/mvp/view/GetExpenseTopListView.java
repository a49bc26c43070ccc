package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;

import java.util.List;

/**
 * The screen side of GetExpenseTopListPresenter: progress, failure and the server's answer.
 */
public interface GetExpenseTopListView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of ExpenseTopEntity.
     */
    void getExpenseTopList(BaseBean<List<ExpenseTopEntity>> data);
}
