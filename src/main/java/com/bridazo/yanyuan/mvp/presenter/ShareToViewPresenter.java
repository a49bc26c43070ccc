/*
 * Requests share data for one news item. getDataResults shows progress and passes the access code
 * and news id to a ShareToViewModel, registering this presenter as the listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShareBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.ShareToViewModel;
import com.bridazo.yanyuan.mvp.view.ShareToViewView;

public class ShareToViewPresenter implements OnLoadDataListener<BaseBean<ShareBean>> {
    private ShareToViewView mView;
    private ShareToViewModel mModel;
    public ShareToViewPresenter(ShareToViewView mView) {
        this.mView = mView;
        mModel=new ShareToViewModel();
    }

    public void getDataResults(String access_code, String newsid) {
        mView.showProgress();
        mModel.shareToView(this,access_code,newsid);
    }

    @Override
    public void onSuccess(BaseBean<ShareBean> bean) {
        // The BaseBean<ShareBean> goes to the view before hideProgress. onFailure below calls only
        // showLoadFailMsg.
        mView.shareToView(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
