package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;

import java.util.List;

/**
 * The screen side of GetChattingInfoPresenter: progress, failure and the server's answer.
 */
public interface GetChattingInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of ChattingInfoEntity.
     */
    void getChattingInfo(BaseBean<List<ChattingInfoEntity>> data);
}
