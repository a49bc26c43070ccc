package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UpdatePersonalInfoModel;
import com.bridazo.yanyuan.mvp.view.UpdatePersonalInfoView;

/**
 * Presenter for saving personal profile fields. The result is a plain BaseResults with no typed
 * payload.
 */
public class UpdatePersonalInfoPresenter implements OnLoadDataListener<BaseResults> {
    private UpdatePersonalInfoView mView;
    private UpdatePersonalInfoModel mModel;
    public UpdatePersonalInfoPresenter(UpdatePersonalInfoView mView) {
        this.mView = mView;
        mModel=new UpdatePersonalInfoModel();
    }

    /**
     * All eleven fields are strings and go to the model by position, so any reordering must be
     * mirrored in the model call. Numeric-looking fields such as height and weight also stay as
     * strings here.
     */
    public void getDataResults(String ywPortalUserType, String visitorId, String loginName,
                               String nickName, String sex, String birthday, String height,
                               String location, String weight, String stature,
                               String heartThrob) {
        mView.showProgress();
        mModel.updatePersonalInfo(this,ywPortalUserType,visitorId,loginName,nickName,sex,birthday,height,location,weight,stature,heartThrob);

    }

    @Override
    public void onSuccess(BaseResults results) {
        // The view gets the raw result and decides from it whether the update succeeded.
        mView.updatePersonalInfo(results);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
