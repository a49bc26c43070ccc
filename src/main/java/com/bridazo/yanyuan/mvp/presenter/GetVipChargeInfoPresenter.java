/*
 * Presenter that loads VIP charge info: getDataResults shows progress and passes pathName and
 * itself, as listener, to the model, whose answer comes back to onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetVipChargeInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetVipChargeInfoView;

public class GetVipChargeInfoPresenter implements OnLoadDataListener<BaseBean<VipInfoEntity>> {

    private GetVipChargeInfoView mView;

    private GetVipChargeInfoModel mModel;

    public GetVipChargeInfoPresenter(GetVipChargeInfoView view) {
        this.mView = view;

        mModel = new GetVipChargeInfoModel();
    }

    public void getDataResults(String pathName) {
        mView.showProgress();
        mModel.getVipChargeInfo(this, pathName);
    }

    @Override
    public void onSuccess(BaseBean<VipInfoEntity> listBaseBean) {
        // The view receives the result before progress is hidden; a failure shows only the failure
        // message.
        mView.getVipChargeInfo(listBaseBean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
