/*
 * Fetches a list of private picture entries for a view. getDataResults shows progress, then hands
 * the access code, user id and row number to a SelectPrivatePicModel, with this presenter as its
 * OnLoadDataListener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectPrivatePicModel;
import com.bridazo.yanyuan.mvp.view.SelectPrivatePicView;

import java.util.List;

public class SelectPrivatePicPresenter implements OnLoadDataListener<BaseBean<List<SelectPrivatePicEntity>>> {
    private SelectPrivatePicView mView;
    private SelectPrivatePicModel mModel;
    public SelectPrivatePicPresenter(SelectPrivatePicView mView) {
        this.mView = mView;
        mModel=new SelectPrivatePicModel();
    }

    public void getDataResults(String access_code, String userid, String rownumber) {
       mView.showProgress();
        mModel.selectPrivatePic(this,access_code,userid,rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<SelectPrivatePicEntity>> bean) {
     mView.selectPrivatePic(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure calls only showLoadFailMsg. Unlike onSuccess it does not call hideProgress, and
        // the Throwable is not passed to the view.
        mView.showLoadFailMsg();
    }
}
