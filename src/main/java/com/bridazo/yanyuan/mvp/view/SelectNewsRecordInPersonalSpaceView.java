package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;

import java.util.List;

/**
 * The screen side of SelectNewsRecordInPersonalSpacePresenter: progress, failure and the server's answer.
 */
public interface SelectNewsRecordInPersonalSpaceView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of RecordInPersonalSpaceEntity records.
     */
    void selectNewsRecordInPersonalSpace(BaseBean<List<RecordInPersonalSpaceEntity>> data);
}
