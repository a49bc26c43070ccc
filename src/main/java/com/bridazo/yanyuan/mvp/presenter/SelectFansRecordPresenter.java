/*
 * Requests a list of SelectFansRecordEntity for a user from SelectFansRecordModel and shows it on
 * SelectFansRecordView. The presenter registers itself as the listener when calling the model, so
 * the list comes back through onSuccess, which passes it on before hiding progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectFansRecordModel;
import com.bridazo.yanyuan.mvp.view.SelectFansRecordView;

import java.util.List;

public class SelectFansRecordPresenter implements OnLoadDataListener<BaseBean<List<SelectFansRecordEntity>>> {
    private SelectFansRecordView mView;
    private SelectFansRecordModel mModel;

    public SelectFansRecordPresenter(SelectFansRecordView view) {
        mView = view;
        mModel = new SelectFansRecordModel();
    }


    /**
     * Unlike several presenters here, the order is userid, access_code, rownumber; the model
     * receives them in that order.
     */
    public void getDataResults(String userid, String access_code, String rownumber) {
        mView.showProgress();
        mModel.selectFansRecord(this, userid, access_code, rownumber);

    }


    @Override
    public void onSuccess(BaseBean<List<SelectFansRecordEntity>> data) {
        mView.selectFansRecord(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
