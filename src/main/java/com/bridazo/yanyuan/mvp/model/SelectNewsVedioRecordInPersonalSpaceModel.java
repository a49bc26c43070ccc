package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectNewsVedioRecordInPersonalSpace: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectNewsVedioRecordInPersonalSpaceModel {

    /**
     * 个人空间的视频动态: HttpData.selectNewsVedioRecordInPersonalSpace; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectNewsVedioRecordInPersonalSpace(final OnLoadDataListener<BaseBean<List<RecordInPersonalSpaceEntity>>> listener, String access_code, String userid, String rownumber) {
        // The order matches the picture variant: access_code, userid, rownumber. All are Strings,
        // so a swap would compile and reach the server unnoticed.
        HttpData.getInstance().selectNewsVedioRecordInPersonalSpace(new Observer<BaseBean<List<RecordInPersonalSpaceEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // The answer reaches onSuccess as received. Nothing in data is checked here.
            @Override
            public void onNext(BaseBean<List<RecordInPersonalSpaceEntity>> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, rownumber);
    }
}
