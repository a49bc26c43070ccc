package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsInfoResults;

/**
 * The screen side of GetNewsInfoByNewsIdPresenter: progress, failure and the server's answer.
 */
public interface GetNewsInfoByNewsIdView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one NewsInfoResults.
     */
    void getNewsInfoByNewsId(BaseBean<NewsInfoResults> data);
}
