/*
 * Requests payment info through GetAliPayInfoModel using device_type and device_token rather than
 * an access_code. The resulting PayInfoEntity goes straight to GetAliPayInfoView, with no BaseBean
 * wrapper around it.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.PayInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetAliPayInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetAliPayInfoView;

public class GetAliPayInfoPresenter implements OnLoadDataListener<PayInfoEntity> {

    private GetAliPayInfoView mView;
    private GetAliPayInfoModel mModel;

    public GetAliPayInfoPresenter(GetAliPayInfoView view) {
        this.mView = view;
        this.mModel = new GetAliPayInfoModel();
    }

    public void getDataResults(String device_type, String device_token, String pid, String type, String key) {

        mView.showProgress();
        // pid, type and key pass through untouched; this presenter neither reads nor checks them.
        mModel.getAliPayInfo(this, device_type, device_token, pid, type, key);
    }

    @Override
    public void onSuccess(PayInfoEntity datas) {

       mView.getAliPayInfo(datas);
       mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
