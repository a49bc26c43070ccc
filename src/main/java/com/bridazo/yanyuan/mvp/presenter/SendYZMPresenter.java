/*
 * Drives a send-code request from a CheckPhoneNumberView. getDataResults shows progress and
 * forwards type, phone number and device id, in that order, to SendCodeModel.sendCode, with this
 * presenter as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SendCodeModel;
import com.bridazo.yanyuan.mvp.view.CheckPhoneNumberView;

public class SendYZMPresenter implements OnLoadDataListener<BaseBean<YzmEntity>> {
    private CheckPhoneNumberView mView;
        private SendCodeModel mModel;

    public SendYZMPresenter(CheckPhoneNumberView mView) {
        this.mView = mView;
        mModel=new SendCodeModel();
    }

    public void getDataResults(String type, String phonenumber, String deviceid) {
        mView.showProgress();
        mModel.sendCode(this,type,phonenumber,deviceid);
    }

    @Override
    public void onSuccess(BaseBean<YzmEntity> bean) {
        // The YzmEntity wrapper reaches the view through sendCode before progress is hidden.
        mView.sendCode(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
