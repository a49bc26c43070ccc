/*
 * Loads a page of favo records as a list of FirstPageResults through SelectFavoRecordModel and
 * passes them to a FavoRecordView. The entry point is getDataResult, singular, unlike the
 * getDataResults used by the other presenters.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectFavoRecordModel;
import com.bridazo.yanyuan.mvp.view.FavoRecordView;

import java.util.List;

public class FavoRecordPresenter implements OnLoadDataListener<BaseBean<List<FirstPageResults>>> {

    private FavoRecordView mView;
    private SelectFavoRecordModel mModel;

    public FavoRecordPresenter(FavoRecordView view) {
        this.mView = view;
        this.mModel = new SelectFavoRecordModel();
    }

    public void getDataResult(String userid, String access_code, String rownumber) {

        mView.showProgress();
        mModel.selectFavoRecord(this, userid, access_code, rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<FirstPageResults>> datas) {

        // Here progress is hidden before the records are delivered, the reverse of the other
        // presenters, so getFavoRecord runs with the indicator already gone.
        mView.hideProgress();
        mView.getFavoRecord(datas);
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
