package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MoreSpecificInfoEntity;

import rx.Observer;

/**
 * Model of GetMoreSpecificInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetMoreSpecificInfoModel {

    /**
     * 查询更多个人资料: HttpData.getMoreSpecificInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getMoreSpecificInfo(final OnLoadDataListener<BaseBean<MoreSpecificInfoEntity>> listener, String userid, String access_code) {
        // The arguments are userid then access_code, the same shape as getMyPageInfo. Both are
        // Strings, so a swap compiles.
        HttpData.getInstance().getMoreSpecificInfo(new Observer<BaseBean<MoreSpecificInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The failure reaches the presenter as the original Throwable.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<MoreSpecificInfoEntity> data) {
                listener.onSuccess(data);
            }
        }, userid, access_code);
    }
}
