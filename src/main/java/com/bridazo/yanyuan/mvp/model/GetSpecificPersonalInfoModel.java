package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;

import rx.Observer;

/**
 * Model of GetSpecificPersonalInfo: calls the server through HttpData and hands the answer to the presenter.
 */
public class GetSpecificPersonalInfoModel {

    /**
     * 查询某人的详细资料: HttpData.getSpecificPersonalInfo; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void getSpecificPersonalInfo(final OnLoadDataListener<BaseBean<PersonalInfoEntity>> listener, String access_code, String touserid, String userid) {
        // touserid and userid are both Strings and sit side by side. Swapping them compiles and
        // sends each id in the other's place.
        HttpData.getInstance().getSpecificPersonalInfo(new Observer<BaseBean<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only this callback reports failure. Nothing here checks what the answer body
                // holds.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<PersonalInfoEntity> data) {
                listener.onSuccess(data);
            }
        }, access_code, touserid, userid);
    }
}
