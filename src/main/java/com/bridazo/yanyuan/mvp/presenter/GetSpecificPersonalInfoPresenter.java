/*
 * Presenter for a PersonalInfoEntity lookup: getDataResults shows progress and hands the model
 * access code, target user id and user id, plus itself as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetSpecificPersonalInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetSpecificPersonalInfoView;

public class GetSpecificPersonalInfoPresenter implements OnLoadDataListener<BaseBean<PersonalInfoEntity>> {

    private GetSpecificPersonalInfoView mView ;

    private GetSpecificPersonalInfoModel mModel ;

    public  GetSpecificPersonalInfoPresenter(GetSpecificPersonalInfoView view){
        this.mView = view ;

        mModel = new GetSpecificPersonalInfoModel();
    }

    public void getDataResults( String access_code, String touserid, String userid){
        mView.showProgress();
        mModel.getSpecificPersonalInfo(this, access_code, touserid, userid);
    }

    @Override
    public void onSuccess(BaseBean<PersonalInfoEntity> result) {
        // The model's success result goes to the view and only then is progress hidden; on failure
        // the view gets showLoadFailMsg alone.
        mView.getSpecificPersonalInfo(result);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();

    }
}
