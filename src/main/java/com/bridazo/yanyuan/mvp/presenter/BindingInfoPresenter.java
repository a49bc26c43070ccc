/*
 * Loads a user's bound-account information through its own BindingInfoModel and returns it to a
 * BindingInfoView, with itself as the listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;
import com.bridazo.yanyuan.mvp.model.BindingInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.BindingInfoView;

public class BindingInfoPresenter implements OnLoadDataListener<BaseBean<BoundInfoBean>>{
    private BindingInfoView mView;
    private BindingInfoModel mModel;

    public BindingInfoPresenter(BindingInfoView mView) {
        this.mView = mView;
        this.mModel = new BindingInfoModel();
    }
    public void getDataResults(String userid,String access_code){
        mView.showProgress();
        mModel.getBindingInfo(this,userid,access_code);
    }
    @Override
    public void onSuccess(BaseBean<BoundInfoBean> data) {
        // Unlike the other presenters here, this one hides progress before the view receives the
        // data, so the view's handler runs with the indicator already gone.
        mView.hideProgress();
        mView.getBindingInfo(data);
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
