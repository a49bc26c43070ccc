/*
 * Calls DeleteJiGuangInfoModel.deleteAllInfo with userid, access_code and type, and forwards the
 * BaseBean result to a DeleteJiGuangInfoView. The request is bracketed by showProgress and, on
 * success, hideProgress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.DeleteJiGuangInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.DeleteJiGuangInfoView;

public class DeleteJiGuangInfoPresenter implements OnLoadDataListener<BaseBean> {

    private DeleteJiGuangInfoView mView;
    private DeleteJiGuangInfoModel mModel;

    public DeleteJiGuangInfoPresenter(DeleteJiGuangInfoView view) {
        this.mView = view;
        this.mModel = new DeleteJiGuangInfoModel();
    }

    public void getDataResults(String userid, String access_code, String type) {

        mView.showProgress();
        // DeleteJiGuangInfoPresenter.this is the same object as plain this here; it registers this
        // presenter as the listener for the result.
        mModel.deleteAllInfo(DeleteJiGuangInfoPresenter.this, userid, access_code, type);
    }

    @Override
    public void onSuccess(BaseBean datas) {

        mView.deleteAllInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
