package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectNewsRecordInPersonalSpace: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectNewsRecordInPersonalSpaceModel {

    /**
     * 个人空间的图片动态: HttpData.selectNewsRecordInPersonalSpace; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectNewsRecordInPersonalSpace(final OnLoadDataListener<BaseBean<List<RecordInPersonalSpaceEntity>>> listener, String access_code, String userid, String rownumber) {
        // access_code comes before userid here, the reverse of SelectNewsBesideInfoModel. Both are
        // Strings, so a swap compiles silently.
        HttpData.getInstance().selectNewsRecordInPersonalSpace(new Observer<BaseBean<List<RecordInPersonalSpaceEntity>>>() {
            // This is left empty. The listener gets its answer from onNext, and completion adds
            // nothing.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<RecordInPersonalSpaceEntity>> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, rownumber);
    }
}
