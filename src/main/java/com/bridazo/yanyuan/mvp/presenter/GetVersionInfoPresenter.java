/*
 * Presenter that fetches version information: the constructor creates the model, and
 * getDataResults starts the request with this presenter as the callback. The model's result
 * reaches the view through onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;
import com.bridazo.yanyuan.mvp.model.GetVersionInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetVersionInfoView;

public class GetVersionInfoPresenter implements OnLoadDataListener<BaseBean<NewVersionBean>> {

    private GetVersionInfoView mView ;

    private GetVersionInfoModel mModel ;

    public  GetVersionInfoPresenter(GetVersionInfoView  view){
        this.mView = view ;

        mModel = new GetVersionInfoModel();
    }

    /**
     * type is passed to the model unchanged, after progress is shown.
     */
    public  void getDataResults(String  type){
        mView.showProgress();

        mModel.getVersionInfo(this ,type);
    }

    @Override
    public void onSuccess(BaseBean<NewVersionBean> listBaseBean) {
        // The NewVersionBean wrapper goes to the view, then progress is hidden; onFailure shows
        // the failure message without hiding progress.
        mView.getVersionInfo(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();

    }
}
