/*
 * Fetches a list of private video entries for a view. getDataResults shows progress, then hands
 * the access code, user id and row number to a SelectPrivateVedioModel, with this presenter as the
 * OnLoadDataListener that receives the result.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivateVedioEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectPrivateVedioModel;
import com.bridazo.yanyuan.mvp.view.SelectPrivateVedioView;

import java.util.List;

public class SelectPrivateVedioPresenter implements OnLoadDataListener<BaseBean<List<SelectPrivateVedioEntity>>> {
    private SelectPrivateVedioView mView;
    private SelectPrivateVedioModel mModel;
    public SelectPrivateVedioPresenter(SelectPrivateVedioView mView) {
        this.mView = mView;
        mModel=new SelectPrivateVedioModel();
    }

    public void getDataResults(String access_code, String userid, String rownumber) {
        mView.showProgress();
        mModel.selectPrivateVedio(this,access_code,userid,rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<SelectPrivateVedioEntity>> bean) {
        // The view gets the wrapped list first, and only after its handler returns is hideProgress
        // called.
        mView.selectPrivateVedio(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
