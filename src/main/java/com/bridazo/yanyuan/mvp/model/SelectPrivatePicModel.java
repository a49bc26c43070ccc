package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectPrivatePic: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectPrivatePicModel {

    /**
     * 查询私密照片: HttpData.selectPrivatePic; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectPrivatePic(final OnLoadDataListener<BaseBean<List<SelectPrivatePicEntity>>> listener, String access_code, String userid, String rownumber) {
        // access_code, userid and rownumber are all Strings passed by position. Keep the order
        // HttpData.selectPrivatePic expects.
        HttpData.getInstance().selectPrivatePic(new Observer<BaseBean<List<SelectPrivatePicEntity>>>() {
            // No listener method matches completion, so onCompleted is empty. The answer already
            // went through onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<SelectPrivatePicEntity>> data) {
                listener.onSuccess(data);
            }
        }, access_code, userid, rownumber);
    }
}
