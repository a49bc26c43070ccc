/*
 * Presenter for personal-space news: getDataResults shows progress and calls the model with itself
 * as the OnLoadDataListener, so the model's answer returns through onSuccess or onFailure. Each
 * instance creates and owns its model, while the caller supplies the view, which is kept for every
 * callback.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetPersonalSpaceNewsInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetPersonalSpaceNewsInfoView;

import java.util.List;

public class GetPersonalSpaceNewsInfoPresenter implements OnLoadDataListener<BaseBean<List<PersonalSpaceNewsInfoEntity>>>{

    private GetPersonalSpaceNewsInfoView mView ;

    private GetPersonalSpaceNewsInfoModel mModel ;

    public  GetPersonalSpaceNewsInfoPresenter(GetPersonalSpaceNewsInfoView  view){
        this.mView = view ;

        mModel = new GetPersonalSpaceNewsInfoModel();
    }

    /**
     * Shows progress and passes access_code, touserid, type and rownumber to the model unchanged, in
     * this order.
     */
    public  void getDataResults(String access_code , String touserid  ,String type , String rownumber){
        mView.showProgress();

        mModel.getPersonalSpaceNewsInfo(this ,access_code ,touserid ,type ,rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<PersonalSpaceNewsInfoEntity>> listBaseBean) {
        // Delivers the wrapped list first and hides progress second; onFailure shows only the
        // failure message.
        mView.getPersonalSpaceNewsInfo(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();

    }
}
