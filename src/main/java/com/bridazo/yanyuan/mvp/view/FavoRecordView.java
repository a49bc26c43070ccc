package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

/**
 * The screen side of FavoRecordPresenter: progress, failure and the server's answer.
 */
public interface FavoRecordView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of FirstPageResults.
     */
    void getFavoRecord(BaseBean<List<FirstPageResults>> data);
}
