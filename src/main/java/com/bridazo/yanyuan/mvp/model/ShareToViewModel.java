package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShareBean;

import rx.Observer;

/**
 * Model of ShareToView: calls the server through HttpData and hands the answer to the presenter.
 */
public class ShareToViewModel {

    /**
     * 请求分享内容: HttpData.shareToNewView; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     * access_code is not needed: the share content of a post is public (shareToNewView).
     */
    public void shareToView(final OnLoadDataListener<BaseBean<ShareBean>> listener, String access_code, String newsid) {
        HttpData.getInstance().shareToNewView(new Observer<BaseBean<ShareBean>>() {
            // This is empty because completion brings no data. The answer reached the listener in
            // onNext.
            @Override
            public void onCompleted() {
            }

            // onError ends the stream, so for this request onFailure is never followed by
            // onSuccess.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // data is handed on without any check.
            @Override
            public void onNext(BaseBean<ShareBean> data) {
                listener.onSuccess(data);
            }
        }, newsid);
    }
}
