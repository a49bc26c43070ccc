/*
 * Fetches a user's bought records, a BaseBean wrapping a list of FirstPageResults, through its own
 * SelectBoughtRecordModel for a BoughtRecordView. getDataResult, singular here, shows progress and
 * passes token, apikey and userid with itself as the listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectBoughtRecordModel;
import com.bridazo.yanyuan.mvp.view.BoughtRecordView;

import java.util.List;

public class BoughtRecordPresenter implements OnLoadDataListener<BaseBean<List<FirstPageResults>>>{
    private BoughtRecordView mView;
    private SelectBoughtRecordModel mModel;

    public BoughtRecordPresenter(BoughtRecordView mView) {
        this.mView = mView;
        this.mModel = new SelectBoughtRecordModel();
    }
    public void getDataResult(String token,String apikey,String userid){
        mView.showProgress();
        mModel.selectBoughtRecord(this,token,apikey,userid);

    }
    @Override
    public void onSuccess(BaseBean<List<FirstPageResults>> data) {
        // The view gets the list first; progress is hidden afterwards, and only on success.
        mView.getBoughtRecord(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
