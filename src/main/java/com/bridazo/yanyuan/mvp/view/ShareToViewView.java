package com.bridazo.yanyuan.mvp.view;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShareBean;

/**
 * The screen side of ShareToViewPresenter: progress, failure and the server's answer.
 */
public interface ShareToViewView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    /**
     * Receives the answer as a BaseBean holding one ShareBean.
     */
    void shareToView(BaseBean<ShareBean> data);
}
