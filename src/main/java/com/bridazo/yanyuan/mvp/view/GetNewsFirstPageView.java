package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

/**
 * The screen side of GetNewsFirstPagePresenter: progress, failure and the server's answer.
 */
public interface GetNewsFirstPageView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of FirstPageResults.
     */
    void getNewsFirstPage(BaseBean<List<FirstPageResults>> data);
}
