package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of UpdatePersonalSpaceAlbumpicturePresenter: progress, failure and the server's answer.
 */
public interface UpdatePersonalSpaceAlbumpictureView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the album update as BaseResults.
     */
    void updatePersonalSpaceAlbumpicture(BaseResults data);
}
