/*
 * Loads a user's good-button record as a list of FirstPageResults through
 * GetGoodButtonRecordModel. It reuses GetNewsFirstPageView and delivers through its
 * getNewsFirstPage method, so one view type can display both the news first page and this record.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.model.GetGoodButtonRecordModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;

import java.util.List;

public class GetGoodButtonRecordPresenter implements OnLoadDataListener<BaseBean<List<FirstPageResults>>> {

    private GetNewsFirstPageView mView;
    private GetGoodButtonRecordModel mModel;

    public GetGoodButtonRecordPresenter(GetNewsFirstPageView view) {
        this.mView = view;
        this.mModel = new GetGoodButtonRecordModel();
    }

    /**
     * Unlike the first-page presenter, no row number is sent here, only userid and access_code.
     */
    public void getDataResults(String userid, String access_code) {

        mView.showProgress();
        mModel.getGoodButtonRecord(this, userid, access_code);
    }

    @Override
    public void onSuccess(BaseBean<List<FirstPageResults>> datas) {

        mView.getNewsFirstPage(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
