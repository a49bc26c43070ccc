package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;

/**
 * The screen side of GetUserLikeByUserIdPresenter: progress, failure and the server's answer.
 */
public interface GetUserLikeByUserIdView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one UserLikeListResults.
     */
    void getUserLikeByUserId(BaseBean<UserLikeListResults> data);
}
