package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;

import java.util.List;

/**
 * The screen side of SelectPrivatePicPresenter: progress, failure and the server's answer.
 */
public interface SelectPrivatePicView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of SelectPrivatePicEntity items.
     */
    void selectPrivatePic(BaseBean<List<SelectPrivatePicEntity>> data);
}
