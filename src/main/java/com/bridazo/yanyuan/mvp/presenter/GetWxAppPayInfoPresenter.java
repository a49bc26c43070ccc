/*
 * Presenter that fetches WxPayEntity data: getDataResults shows progress and forwards five strings
 * unchanged to the model, with itself as listener for the reply. They are a path name, from and to
 * user ids, a pay id and a VIP type.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;
import com.bridazo.yanyuan.mvp.model.GetWxAppPayInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetWxAppPayInfoView;

public class GetWxAppPayInfoPresenter implements OnLoadDataListener<BaseBean<WxPayEntity>> {

    private GetWxAppPayInfoView mView;

    private GetWxAppPayInfoModel mModel;

    public GetWxAppPayInfoPresenter(GetWxAppPayInfoView view) {
        this.mView = view;

        mModel = new GetWxAppPayInfoModel();
    }

    public void getDataResults(String pathName, String fromUserId, String toUserId, String wxPayId,
        String wxVipType) {
        mView.showProgress();
        mModel.getWxAppPayInfo(this, pathName, fromUserId, toUserId, wxPayId, wxVipType);
    }

    @Override
    public void onSuccess(BaseBean<WxPayEntity> listBaseBean) {
        // The WxPayEntity wrapper reaches the view before progress is hidden; onFailure shows only
        // the failure message.
        mView.getWxAppPayInfo(listBaseBean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
