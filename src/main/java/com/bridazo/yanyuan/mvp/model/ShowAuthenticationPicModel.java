package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of ShowAuthenticationPic: calls the server through HttpData and hands the answer to the presenter.
 */
public class ShowAuthenticationPicModel {

    /**
     * 查询认证照片: HttpData.showAuthenticationPic; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void showAuthenticationPic(final OnLoadDataListener<BaseBean<AuthenticationPicBean>> listener, String access_code, String userid) {
        // access_code comes before userid, and both are Strings, so a swap compiles silently.
        HttpData.getInstance().showAuthenticationPic(new Observer<BaseBean<AuthenticationPicBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // The answer is one AuthenticationPicBean, not a list. It goes to onSuccess without a
            // check.
            @Override
            public void onNext(BaseBean<AuthenticationPicBean> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid);
    }
}
