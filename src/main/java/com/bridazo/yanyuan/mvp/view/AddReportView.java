package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of AddReportPresenter: progress, failure and the server's answer.
 */
public interface AddReportView {

    void showProgress();

    void hideProgress();

    /**
     * There is no argument, so the screen cannot show why the report failed.
     */
    void showLoadFailMsg();

    void addReport(BaseResults data);
}
