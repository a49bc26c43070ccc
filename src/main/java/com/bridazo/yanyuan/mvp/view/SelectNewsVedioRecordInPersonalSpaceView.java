package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;

import java.util.List;

/**
 * The screen side of SelectNewsVedioRecordInPersonalSpacePresenter: progress, failure and the server's answer.
 */
public interface SelectNewsVedioRecordInPersonalSpaceView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Uses the same entity as the non-video record view, RecordInPersonalSpaceEntity, in a
     * BaseBean list.
     */
    void selectNewsVedioRecordInPersonalSpace(BaseBean<List<RecordInPersonalSpaceEntity>> data);
}
