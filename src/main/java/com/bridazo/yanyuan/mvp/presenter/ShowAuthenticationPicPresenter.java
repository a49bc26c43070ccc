/*
 * Loads a user's authentication picture data for a view. getDataResults shows progress and passes
 * the access code and user id to a ShowAuthenticationPicModel, with this presenter as the
 * OnLoadDataListener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.ShowAuthenticationPicModel;
import com.bridazo.yanyuan.mvp.view.ShowAuthenticationPicView;

public class ShowAuthenticationPicPresenter implements OnLoadDataListener<BaseBean<AuthenticationPicBean>> {
    private ShowAuthenticationPicView mView;
    private ShowAuthenticationPicModel mModel;
    public ShowAuthenticationPicPresenter(ShowAuthenticationPicView mView) {
        this.mView = mView;
        mModel=new ShowAuthenticationPicModel();
    }

    public void getDataResults(String access_code, String userid) {
        mView.showProgress();
        mModel.showAuthenticationPic(this,access_code,userid);
    }

    @Override
    public void onSuccess(BaseBean<AuthenticationPicBean> bean) {
        // The result reaches the view through getPicView, and only then is progress hidden. The
        // failure path skips hideProgress.
        mView.getPicView(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
