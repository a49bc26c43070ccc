package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;

import java.util.List;

import rx.Observer;

/**
 * Model of GetNewsFirstPage: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetNewsFirstPageModel {

    /**
     * 首页推荐动态: HttpData.getFirstPageInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getNewsFirstPage(final OnLoadDataListener<BaseBean<List<FirstPageResults>>> listener, String rownumber, String userid, String access_code) {
        // rownumber comes first here, unlike getInterestPage and getNewsRecordById, which put it
        // last.
        HttpData.getInstance().getFirstPageInfo(new Observer<BaseBean<List<FirstPageResults>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is forwarded unchanged, with no retry.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<FirstPageResults>> data) {
                listener.onSuccess(data);
            }
        }, rownumber, userid, access_code);
    }
}
