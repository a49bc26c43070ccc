package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserNewRecordEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetNewsRecordById: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetNewsRecordByIdModel {

    /**
     * 查询用户的动态记录: HttpData.getNewsRecordById; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getNewsRecordById(final OnLoadDataListener<BaseBean<List<UserNewRecordEntity>>> listener, String userid, String access_code, String rownumber) {
        // rownumber comes last, as in getInterestPage. It stays a String and is not parsed here.
        HttpData.getInstance().getNewsRecordById(new Observer<BaseBean<List<UserNewRecordEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The failure reaches the presenter unchanged, and nothing here retries.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<UserNewRecordEntity>> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code, rownumber);
    }
}
