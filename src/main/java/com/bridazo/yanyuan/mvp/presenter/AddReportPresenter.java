/*
 * Submits a report through its own AddReportModel for an AddReportView, with itself as the
 * listener for the outcome. getDataResults shows progress and forwards access_code and nine report
 * fields in the same order. The model then calls back either onSuccess, which delivers the result
 * and hides progress, or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddReportModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddReportView;

public class AddReportPresenter implements OnLoadDataListener<BaseResults>{
    private AddReportView mView;
    private AddReportModel mModel;

    public AddReportPresenter(AddReportView mView) {
        this.mView = mView;
        this.mModel = new AddReportModel();
    }
    public void getDataResults(String access_code,String userid,String newsid,String publishid,String publishnickname,String portraiturl,String remark,String newsinfo,String reporttype,String datatype){
            mView.showProgress();
            mModel.addReport(this,access_code,userid,newsid,publishid,publishnickname,portraiturl,remark,newsinfo,reporttype,datatype);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addReport(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Shows the failure message without hiding progress.
        mView.showLoadFailMsg();
    }
}
