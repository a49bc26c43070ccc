package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewstagsBean;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectNewsTag: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectNewsTagModel {

    /**
     * 查询动态标签: HttpData.selectNewsTag; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectNewsTag(final OnLoadDataListener<BaseBean<List<NewstagsBean>>> listener, String type) {
        // type is the only argument, so no ordering rule applies. The listener is final because
        // the anonymous Observer captures it.
        HttpData.getInstance().selectNewsTag(new Observer<BaseBean<List<NewstagsBean>>>() {
            @Override
            public void onCompleted() {
            }

            // After onError the stream ends, so onSuccess cannot follow.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<NewstagsBean>> data) {
                listener.onSuccess(data);
            }
        }, type);
    }
}
