package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;

import java.util.List;

/**
 * The screen side of GetHottestTopListPresenter: progress, failure and the server's answer.
 */
public interface GetHottestTopListView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of HottestTopEntity.
     */
    void getHottestTopList(BaseBean<List<HottestTopEntity>> data);
}
