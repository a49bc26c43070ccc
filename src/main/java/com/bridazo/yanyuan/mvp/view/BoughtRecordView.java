package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

/**
 * The screen side of BoughtRecordPresenter: progress, failure and the server's answer.
 */
public interface BoughtRecordView {

    void showProgress();

    void hideProgress();

    /**
     * There is no argument, so the view cannot tell a network error from any other failure.
     */
    void showLoadFailMsg();

    void getBoughtRecord(BaseBean<List<FirstPageResults>> data);
}
