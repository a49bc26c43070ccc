package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;

import java.util.List;

import rx.Observer;

/**
 * Model of SearchUserInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class SearchUserInfoModel {

    /**
     * 按昵称搜索用户: HttpData.searchUserInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void searchUserInfo(final OnLoadDataListener<BaseBean<List<SearchUserInfoBean>>> listener, String access_code, String pointword, String rownumber) {
        // pointword sits between access_code and rownumber. An empty pointword is forwarded
        // unchecked, as is rownumber.
        HttpData.getInstance().searchUserInfo(new Observer<BaseBean<List<SearchUserInfoBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<SearchUserInfoBean>> data) {
                // The list arrives inside the BaseBean untouched, so an empty result is for the
                // listener to show.
                listener.onSuccess(data);
            }
        }, access_code, pointword, rownumber);
    }
}
