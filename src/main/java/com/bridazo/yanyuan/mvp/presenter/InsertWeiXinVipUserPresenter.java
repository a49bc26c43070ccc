/*
 * Sends an open id and a price string to InsertWeiXinVipUserModel and hands the returned BaseBean
 * of VipUserEntity to InsertWeiXinVipUserView. getDataResults starts the progress indicator, then
 * the model reports back through this presenter's onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipUserEntity;
import com.bridazo.yanyuan.mvp.model.InsertWeiXinVipUserModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertWeiXinVipUserView;

public class InsertWeiXinVipUserPresenter implements OnLoadDataListener<BaseBean<VipUserEntity>> {
    private InsertWeiXinVipUserView mView;
    private InsertWeiXinVipUserModel mModel;

    public InsertWeiXinVipUserPresenter(InsertWeiXinVipUserView view) {
        mView = view;
        mModel = new InsertWeiXinVipUserModel();
    }


    /**
     * price stays a string here; no parsing or range check happens before it reaches the model.
     */
    public void getDataResults(String openId, String price) {
        mView.showProgress();
        mModel.insertWeiXinVipUser(this, openId, price);

    }


    @Override
    public void onSuccess(BaseBean<VipUserEntity> data) {
        mView.insertWeiXinVipUser(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
