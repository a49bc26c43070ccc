package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserNewRecordEntity;

import java.util.List;

/**
 * The screen side of GetNewsRecordByIdPresenter: progress, failure and the server's answer.
 */
public interface GetNewsRecordByIdView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of UserNewRecordEntity records.
     */
    void getNewsRecordById(BaseBean<List<UserNewRecordEntity>> data);
}
