package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;

import java.util.List;

/**
 * The screen side of SearchUserInfoPresenter: progress, failure and the server's answer.
 */
public interface SearchUserInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of SearchUserInfoBean.
     */
    void searchUserInfo(BaseBean<List<SearchUserInfoBean>> data);
}
