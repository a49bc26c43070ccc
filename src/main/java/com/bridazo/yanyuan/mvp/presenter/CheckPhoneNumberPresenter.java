/*
 * Checks a phone number through its own CheckPhoneNumberModel. getDataResults shows progress and
 * sends only the number, with itself as listener. onSuccess passes the CheckPhoneNumberResults to
 * the view and then hides progress, while onFailure shows the failure message without hiding
 * progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.model.CheckPhoneNumberModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CheckPhoneNumberView;

public class CheckPhoneNumberPresenter implements OnLoadDataListener<CheckPhoneNumberResults>{
    private CheckPhoneNumberView mView;
    private CheckPhoneNumberModel mModel;

    public CheckPhoneNumberPresenter(CheckPhoneNumberView mView) {
        this.mView = mView;
        this.mModel = new CheckPhoneNumberModel();
    }
    public void getDataResults(String phonenumber){
        mView.showProgress();
        mModel.checkPhone(this,phonenumber);
    }

    @Override
    public void onSuccess(CheckPhoneNumberResults data) {
        mView.checkPhoneNumber(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
