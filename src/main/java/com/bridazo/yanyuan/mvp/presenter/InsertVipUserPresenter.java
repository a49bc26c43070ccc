/*
 * Forwards a VIP id, receivable id and user id to InsertVipUserModel and reports the result to
 * InsertVipUserView. The presenter creates its own model and passes itself as the listener, so the
 * model's onSuccess or onFailure call returns here and goes on to the view.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.VipEntity;
import com.bridazo.yanyuan.mvp.model.InsertVipUserModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertVipUserView;

public class InsertVipUserPresenter implements OnLoadDataListener<BaseBean<VipEntity>> {
    private InsertVipUserView mView;
    private InsertVipUserModel mModel;

    public InsertVipUserPresenter(InsertVipUserView view) {
        mView = view;
        mModel = new InsertVipUserModel();
    }


    public void getDataResults(String vipId,String receivableId,String userId) {
        // Progress is shown before the model call, so even a callback fired during insertVipUser
        // runs after it.
        mView.showProgress();
        mModel.insertVipUser(this, vipId,receivableId,userId);

    }


    @Override
    public void onSuccess(BaseBean<VipEntity> data) {
        mView.insertVipUser(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
