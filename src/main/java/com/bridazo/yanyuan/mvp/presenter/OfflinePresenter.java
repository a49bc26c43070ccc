/*
 * Asks OfflineModel to run its request for a user and passes the untyped BaseBean reply to
 * OfflineView. Progress is shown before the model is called, and a successful reply reaches
 * offLineView before the indicator is hidden; on failure showLoadFailMsg is called.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OfflineModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.OfflineView;

public class OfflinePresenter implements OnLoadDataListener<BaseBean> {
    private OfflineView mView;
    private OfflineModel mModel;

    public OfflinePresenter(OfflineView view) {
        mView = view;
        mModel = new OfflineModel();
    }


    /**
     * access_code and userid go to the model unchanged; this presenter is the callback target.
     */
    public void getDataResults(String access_code, String userid) {
        mView.showProgress();
        mModel.offlineModel(this, access_code, userid);

    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.offLineView(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
