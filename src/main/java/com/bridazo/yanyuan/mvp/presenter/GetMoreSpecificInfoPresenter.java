/*
 * Loads a single MoreSpecificInfoEntity through GetMoreSpecificInfoModel and shows it in
 * GetMoreSpecificInfoView. getDataResults starts the progress indicator and forwards both strings,
 * with this presenter as listener. onSuccess delivers the BaseBean and then hides progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MoreSpecificInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetMoreSpecificInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetMoreSpecificInfoView;

/**
 * Presenter for more specific info; it takes the userid and the access_code.
 */
public class GetMoreSpecificInfoPresenter implements OnLoadDataListener<BaseBean<MoreSpecificInfoEntity>> {

    private GetMoreSpecificInfoView mView;
    private GetMoreSpecificInfoModel mModel;

    public GetMoreSpecificInfoPresenter(GetMoreSpecificInfoView view) {
        this.mView = view;
        this.mModel = new GetMoreSpecificInfoModel();
    }

    public void getDataResults(String userid, String access_code) {

        mView.showProgress();
        mModel.getMoreSpecificInfo(this, userid, access_code);
    }

    @Override
    public void onSuccess(BaseBean<MoreSpecificInfoEntity> datas) {

        mView.getMoreSpecificInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        // The exception is dropped; only the view's generic fail message signals the error.
        mView.showLoadFailMsg();
    }
}
