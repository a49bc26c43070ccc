package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetChattingInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetChattingInfoModel {

    /**
     * 查询会话对象的信息: HttpData.getChattingInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getChattingInfo(final OnLoadDataListener<BaseBean<List<ChattingInfoEntity>>> listener, String access_code, String[] members) {
        // members is an array, so one request covers several chat partners. An empty array is
        // passed on as is.
        HttpData.getInstance().getChattingInfo(new Observer<BaseBean<List<ChattingInfoEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<ChattingInfoEntity>> data) {
                // The list arrives inside BaseBean, and this method does not check it for null or
                // empty.
                listener.onSuccess(data);
            }
        }, access_code, members);
    }
}
