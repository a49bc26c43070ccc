/*
 * Changes a user's phone number. getDataResults shows progress and forwards access code, user id,
 * phone number and yzm to an UpdatePhonenumberModel, registering this presenter as the listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UpdatePhonenumberModel;
import com.bridazo.yanyuan.mvp.view.UpdatePhonenumberView;

public class UpdatePhonenumberPresenter implements OnLoadDataListener<BaseResults> {
    private UpdatePhonenumberView mView;
    private UpdatePhonenumberModel mModel;
    public UpdatePhonenumberPresenter(UpdatePhonenumberView mView) {
        this.mView = mView;
        mModel=new UpdatePhonenumberModel();
    }

    public void getDataResults(String access_code, String userid, String phonenumber, String yzm) {
        mView.showProgress();
        mModel.updatePhonenumber(this,access_code,userid,phonenumber,yzm);

    }

    @Override
    public void onSuccess(BaseResults results) {
        // A BaseResults reply goes to the view before hideProgress. onFailure only shows the
        // failure message.
        mView.updatePhonenumber(results);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
