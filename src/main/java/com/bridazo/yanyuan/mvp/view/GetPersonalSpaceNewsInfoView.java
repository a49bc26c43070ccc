package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;

import java.util.List;

/**
 * The screen side of GetPersonalSpaceNewsInfoPresenter: progress, failure and the server's answer.
 */
public interface GetPersonalSpaceNewsInfoView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding a list of PersonalSpaceNewsInfoEntity items.
     */
    void getPersonalSpaceNewsInfo(BaseBean<List<PersonalSpaceNewsInfoEntity>> data);
}
