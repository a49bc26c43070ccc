package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;

import java.util.List;

/**
 * The screen side of SelectFansRecordPresenter: progress, failure and the server's answer.
 */
public interface SelectFansRecordView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of SelectFansRecordEntity records.
     */
    void selectFansRecord(BaseBean<List<SelectFansRecordEntity>> data);
}
