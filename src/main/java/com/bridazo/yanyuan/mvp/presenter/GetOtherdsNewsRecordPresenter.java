/*
 * Presenter wiring GetOtherdsNewsRecordView to its model: getDataResults shows progress and
 * forwards five strings unchanged to the model, with itself as listener. The five are start index,
 * per-page count, from and to user ids, and a start time.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.OtherInfoResults;
import com.bridazo.yanyuan.mvp.model.GetOtherdsNewsRecordModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetOtherdsNewsRecordView;

public class GetOtherdsNewsRecordPresenter implements OnLoadDataListener<BaseBean<OtherInfoResults>>{

    private GetOtherdsNewsRecordView mView;

    private GetOtherdsNewsRecordModel mModel;

    public GetOtherdsNewsRecordPresenter(GetOtherdsNewsRecordView view) {
        this.mView = view;
        mModel =new GetOtherdsNewsRecordModel();
    }

    public void getDataResults( String startIndex,  String perPagerCount,String loginFromUserId,String loginToUserId, String searchStartTime){
        mView.showProgress();
        // The model answers through one of two methods. onSuccess hands the OtherInfoResults
        // wrapper to the view and then hides progress; onFailure only shows the failure message.
        mModel.getOtherdsNewsRecord(this,startIndex,perPagerCount,loginFromUserId, loginToUserId,searchStartTime);
    }

    @Override
    public void onSuccess(BaseBean<OtherInfoResults> otherInfoResultsBaseBean) {

        mView.getOtherdsNewsRecord(otherInfoResultsBaseBean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();
    }
}
