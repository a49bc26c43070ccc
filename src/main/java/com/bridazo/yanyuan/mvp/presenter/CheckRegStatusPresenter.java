package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.CheckRegStatusModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CheckRegStatusView;

/**
 * Presenter that queries the user's registration status.
 */
public class CheckRegStatusPresenter implements OnLoadDataListener<BaseBean> {
    private CheckRegStatusView mView;
    private CheckRegStatusModel mModel;

    public CheckRegStatusPresenter(CheckRegStatusView mView) {
        this.mView = mView;
        this.mModel = new CheckRegStatusModel();
    }
    public void getDataResults(String tk,String apikey,String userid){
        mView.showProgress();
        mModel.checkRegStatus(this,tk,apikey,userid);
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
