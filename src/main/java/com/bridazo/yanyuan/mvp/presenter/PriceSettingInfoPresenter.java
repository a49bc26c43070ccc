/*
 * Fetches a BaseBean of PriceSelectBean for one user id and shows it on PriceSettingInfoView. Only
 * userId is sent, through the model method named updatePriceForVideo; the reply comes back via
 * this presenter's onSuccess, which feeds priceSettingInfo and then hides progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.PriceSettingInfoModel;
import com.bridazo.yanyuan.mvp.view.PriceSettingInfoView;

public class PriceSettingInfoPresenter implements OnLoadDataListener<BaseBean<PriceSelectBean>> {
    private PriceSettingInfoView mView;
    private PriceSettingInfoModel mModel;

    public PriceSettingInfoPresenter(PriceSettingInfoView view) {
        mView = view;
        mModel = new PriceSettingInfoModel();
    }


    public void getDataResults(String userId) {
        mView.showProgress();
        mModel.updatePriceForVideo(this, userId);

    }


    @Override
    public void onSuccess(BaseBean<PriceSelectBean> data) {
        mView.priceSettingInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
