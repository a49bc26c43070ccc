package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.InterestPageEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetInterestPage: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetInterestPageModel {

    /**
     * 兴趣页: HttpData.getInterestPage; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getInterestPage(final OnLoadDataListener<BaseBean<List<InterestPageEntity>>> listener, String userid, String access_code, String rownumber) {
        // rownumber comes last here, while getNewsFirstPage puts it first. All three arguments are
        // Strings, so a swap compiles.
        HttpData.getInstance().getInterestPage(new Observer<BaseBean<List<InterestPageEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream, so no onSuccess follows an onFailure.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<InterestPageEntity>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, rownumber);
    }
}
