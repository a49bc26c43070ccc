/*
 * Requests the unread-info count for a user. getDataResults shows progress and passes the access
 * code and user id to a SelectUnreadInfoCountModel, registering this presenter as the listener for
 * a single BaseBean<UnreadInfoCountBean> result.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectUnreadInfoCountModel;
import com.bridazo.yanyuan.mvp.view.SelectUnreadInfoCountView;

public class SelectUnreadInfoCountPresenter implements OnLoadDataListener<BaseBean<UnreadInfoCountBean>> {

    private SelectUnreadInfoCountView mView;
    private SelectUnreadInfoCountModel mModel;
    public SelectUnreadInfoCountPresenter(SelectUnreadInfoCountView mView) {
        this.mView = mView;
        mModel=new SelectUnreadInfoCountModel();
    }

    public void getDataResults(String access_code, String userid) {
        mView.showProgress();
        mModel.selectUnreadInfoCount(this,access_code,userid);

    }

    @Override
    public void onSuccess(BaseBean<UnreadInfoCountBean> bean) {
        mView.getUnreadNum(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // The error path only calls showLoadFailMsg. hideProgress is not called, and the Throwable
        // is not forwarded.
        mView.showLoadFailMsg();
    }
}
