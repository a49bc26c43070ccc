/*
 * Forwards phonenumber, yzm, password and deviceid to ResetPasswordModel and shows its BaseResults
 * reply on ResetPasswordView. No checks are made here, so an empty password or number reaches the
 * model unchanged; progress shows before the call and hides after a successful reply.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.ResetPasswordModel;
import com.bridazo.yanyuan.mvp.view.ResetPasswordView;

public class ResetPasswordPresenter implements OnLoadDataListener<BaseResults> {
    private ResetPasswordView mView;
    private ResetPasswordModel mModel;

    public ResetPasswordPresenter(ResetPasswordView view) {
        mView = view;
        mModel = new ResetPasswordModel();
    }


    public void getDataResults(String phonenumber, String yzm, String password, String deviceid) {
        mView.showProgress();
        mModel.resetPassword(this, phonenumber, yzm, password, deviceid);

    }


    @Override
    public void onSuccess(BaseResults data) {
        mView.resetPassword(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
