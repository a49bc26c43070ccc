package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;

import rx.Observer;

/**
 * Model of SelectUnreadInfoCount: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectUnreadInfoCountModel {

    /**
     * 查询未读消息数: HttpData.selectUnreadInfoCount; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectUnreadInfoCount(final OnLoadDataListener<BaseBean<UnreadInfoCountBean>> listener, String access_code, String userid) {
        // There are two String arguments, access_code then userid. Swapping them still compiles.
        HttpData.getInstance().selectUnreadInfoCount(new Observer<BaseBean<UnreadInfoCountBean>>() {
            // This is empty because completion carries no data.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // The answer is a single UnreadInfoCountBean, not a list. It reaches onSuccess
            // unchecked.
            @Override
            public void onNext(BaseBean<UnreadInfoCountBean> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid);
    }
}
