package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UpdateUnreadCountModel;
import com.bridazo.yanyuan.mvp.view.UpdateUnreadCountView;

/**
 * Presenter for updating the unread count. It uses the raw BaseBean type, so no payload type is
 * checked.
 */
public class UpdateUnreadCountPresenter implements OnLoadDataListener<BaseBean> {
    private UpdateUnreadCountView mView;
    private UpdateUnreadCountModel mModel;
    public UpdateUnreadCountPresenter(UpdateUnreadCountView mView) {
        this.mView = mView;
        mModel=new UpdateUnreadCountModel();
    }

    /**
     * The model method named updatePhonenumber is the one that receives the count type here.
     */
    public void getDataResults(String access_code, String userid, String type) {
        mView.showProgress();
        mModel.updateUnreadCount(this,access_code,userid,type);

    }

    /**
     * On success the view gets the server's answer and hides its progress.
     */
    @Override
    public void onSuccess(BaseBean baseResults) {
        mView.showUpdateUnreadCount(baseResults);
        mView.hideProgress();
    }

    /**
     * On failure the view hides its progress and shows the failure.
     */
    @Override
    public void onFailure(Throwable e) {
        mView.hideProgress();
        mView.showLoadFailMsg();
    }
}
