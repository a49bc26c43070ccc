package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.OtherInfoResults;

/**
 * The screen side of GetOtherdsNewsRecordPresenter: progress, failure and the server's answer.
 */
public interface GetOtherdsNewsRecordView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one OtherInfoResults.
     */
    void getOtherdsNewsRecord(BaseBean<OtherInfoResults> data);
}
