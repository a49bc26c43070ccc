/*
 * Asks its own CheckRegStatusModel for the registration status matching type, phonenumber and
 * openid, with itself as listener, and reports to a CheckRegStatusView. A successful BaseBean goes
 * to the view's checkStatus before progress is hidden; a failure only shows the failure message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.CheckRegStatusModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CheckRegStatusView;

public class CheckRegStatusPresenter implements OnLoadDataListener<BaseBean> {
    private CheckRegStatusView mView;
    private CheckRegStatusModel mModel;

    public CheckRegStatusPresenter(CheckRegStatusView mView) {
        this.mView = mView;
        this.mModel = new CheckRegStatusModel();
    }
    public void getDataResults(String type,String phonenumber,String openid){
        mView.showProgress();
        mModel.checkRegStatus(this,type,phonenumber,openid);
    }
    @Override
    public void onSuccess(BaseBean data) {
        mView.checkStatus(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
