package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of SelectBlackList: calls the server through HttpData and hands the answer to the presenter.
 */
public class SelectBlackListModel {

    /**
     * 查询黑名单: HttpData.selectBlackList; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void selectBlackList(final OnLoadDataListener<BaseBean<List<BlackEntity>>> listener, String userid, String rownum, String access_code) {
        // The order here is userid, rownum, access_code, unlike SearchUserInfoModel where
        // access_code leads. Follow HttpData.selectBlackList.
        HttpData.getInstance().selectBlackList(new Observer<BaseBean<List<BlackEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<BlackEntity>> data) {
                // The blacklist reply is forwarded as is, so an empty list is for the listener to
                // handle.
                listener.onSuccess(data);
            }
        }, userid, rownum, access_code);
    }
}
