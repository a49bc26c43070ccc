package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.InterestPageEntity;

import java.util.List;

/**
 * The screen side of GetInterestPagePresenter: progress, failure and the server's answer.
 */
public interface GetInterestPageView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of InterestPageEntity.
     */
    void getInterestPage(BaseBean<List<InterestPageEntity>> data);
}
