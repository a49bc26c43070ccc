package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;

import java.util.List;

import rx.Observer;

/**
 * Model of GetPersonalSpaceNewsInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetPersonalSpaceNewsInfoModel {

    /**
     * 个人空间的动态: HttpData.getPersonalSpaceNewsInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getPersonalSpaceNewsInfo(final OnLoadDataListener<BaseBean<List<PersonalSpaceNewsInfoEntity>>> listener, String access_code, String touserid, String type, String rownumber) {
        // All four arguments are Strings, so only this list ties each one to its place in
        // HttpData.getPersonalSpaceNewsInfo, with rownumber last.
        HttpData.getInstance().getPersonalSpaceNewsInfo(new Observer<BaseBean<List<PersonalSpaceNewsInfoEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<PersonalSpaceNewsInfoEntity>> data) {
                // The answer is passed on untouched, so an empty list inside it is the listener's
                // to handle.
                listener.onSuccess(data);
            }
        }, access_code, touserid, type, rownumber);
    }
}
