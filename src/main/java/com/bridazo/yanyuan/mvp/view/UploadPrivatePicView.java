package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseResults;

/**
 * The screen side of UploadPrivatePicPresenter: progress, failure and the server's answer.
 */
public interface UploadPrivatePicView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the server's answer to the upload as BaseResults.
     */
    void uploadPrivatePic(BaseResults data);
}
