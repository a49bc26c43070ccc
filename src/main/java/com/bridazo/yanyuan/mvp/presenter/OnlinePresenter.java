/*
 * Passes access_code and userid to OnlineModel and hands the untyped BaseBean reply to
 * OnlineView.onlineView. Progress is shown before the request and hidden after a successful reply
 * has been delivered; a failure calls showLoadFailMsg.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.OnlineModel;
import com.bridazo.yanyuan.mvp.view.OnlineView;

public class OnlinePresenter implements OnLoadDataListener<BaseBean> {
    private OnlineView mView;
    private OnlineModel mModel;

    public OnlinePresenter(OnlineView view) {
        mView = view;
        mModel = new OnlineModel();
    }


    public void getDataResults(String access_code, String userid) {
        mView.showProgress();
        mModel.onlineModel(this, access_code, userid);

    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.onlineView(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
