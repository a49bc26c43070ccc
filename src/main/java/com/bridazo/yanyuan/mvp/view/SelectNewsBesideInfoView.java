package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;

import java.util.List;

/**
 * The screen side of SelectNewsBesideInfoPresenter: progress, failure and the server's answer.
 */
public interface SelectNewsBesideInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of NewsBesideInfoEntity items.
     */
    void selectNewsBesideInfo(BaseBean<List<NewsBesideInfoEntity>> data);
}
