package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;

import rx.Observer;

/**
 * Model of AuthBinding: calls the server through HttpData and hands the answer to the presenter.
 */
public class AuthBindingModel {

    /**
     * 第三方注册绑定手机号: HttpData.authBinding; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void authBinding(final OnLoadDataListener<BaseBean> listener, String userid, String type, String access_code, String phonenumber, String yzm, String openid) {
        // The six Strings go to HttpData.authBinding by position. Reordering them still compiles
        // but sends the wrong fields.
        HttpData.getInstance().authBinding(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is forwarded as is, so the presenter sees the original exception
                // type.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        }, userid, type, access_code, phonenumber, yzm, openid);
    }
}
