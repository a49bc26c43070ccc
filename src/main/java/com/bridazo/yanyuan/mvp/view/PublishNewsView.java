package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of PublishNewsPresenter: progress, failure and the server's answer.
 */
public interface PublishNewsView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the publish as BaseResults.
     */
    void publishNews(BaseResults data);
}
