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
     * mirrored in the model call. Numeric-looking fields such as userheight and sanwei also stay as
     * strings here.
     */
    public void getDataResults(String access_code, String userid, String portraiturl,
                               String nickname, String constellation, String userbirthday, String sanwei,
                               String userheight, String occupation, String userloc,
                               String signature) {
        mView.showProgress();
        mModel.updatePersonalInfo(this,access_code,userid,portraiturl,nickname,constellation,userbirthday,sanwei,userheight,occupation,userloc,signature);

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
