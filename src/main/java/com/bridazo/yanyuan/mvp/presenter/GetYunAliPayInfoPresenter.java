/*
 * Presenter for pay info from GetAliPayInfoModel: getDataResults shows progress and forwards five
 * strings unchanged to the model's getYunAliPayInfo, with itself as listener. They are a path
 * name, from and to user ids, a pay id and a VIP type.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;
import com.bridazo.yanyuan.mvp.model.GetAliPayInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetYunPayInfoView;

public class GetYunAliPayInfoPresenter implements OnLoadDataListener<BaseBean<YunPayInfoBean>> {

    private GetYunPayInfoView mView;

    private GetAliPayInfoModel mModel;

    public GetYunAliPayInfoPresenter(GetYunPayInfoView view) {
        this.mView = view;

        mModel = new GetAliPayInfoModel();
    }

    public void getDataResults(String pathName, String fromUserId, String toUserId, String aliPayId,
        String aliPayVipType) {
        mView.showProgress();

        mModel.getYunAliPayInfo(this, pathName, fromUserId, toUserId, aliPayId, aliPayVipType);
    }

    @Override
    public void onSuccess(BaseBean<YunPayInfoBean> listBaseBean) {
        // The YunPayInfoBean wrapper is handed to the view through getYunPayInfo before progress
        // is hidden; failure shows only the failure message.
        mView.getYunPayInfo(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();
    }

}
