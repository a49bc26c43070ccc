/*
 * Verifies a yzm value for a type and phone number through its own CheckYzmModel, acting as its
 * listener. getDataResults shows progress first. onSuccess gives the result to the view's checkYzm
 * and then hides progress, while onFailure only shows the failure message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.CheckYzmModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CheckYzmView;

public class CheckYzmPresenter implements OnLoadDataListener<BaseResults>{
    private CheckYzmView mView;
    private CheckYzmModel mModel;

    public CheckYzmPresenter(CheckYzmView mView) {
        this.mView = mView;
        this.mModel = new CheckYzmModel();
    }
    public void getDataResults(String type,String phonenumber,String yzm){
        mView.showProgress();
        mModel.checkYzm(this,type,phonenumber,yzm);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.checkYzm(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
