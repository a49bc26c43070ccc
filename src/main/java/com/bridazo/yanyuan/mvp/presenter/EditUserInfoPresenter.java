package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.EditUserInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.EditUserInfoView;

/**
 * Presenter for editing user info; it forwards eleven strings to the model.
 */
public class EditUserInfoPresenter implements OnLoadDataListener<BaseResults> {

    private EditUserInfoView mView;
    private EditUserInfoModel mModel;

    public EditUserInfoPresenter(EditUserInfoView view) {
        this.mView = view;
        this.mModel = new EditUserInfoModel();
    }

    public void getDataResults(String device_type, String device_token, String interest, String height, String weight, String sign, String life, String hobbyes, String star, String sid, String rand_key) {

        // Arguments are passed to the model in the same order they arrive; swapping two strings
        // would send the wrong field without any compile error.
        mView.showProgress();
        mModel.editUserInfo(this, device_type, device_token, interest, height, weight, sign, life, hobbyes, star, sid, rand_key);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        // The result reaches the view before progress is hidden.
        mView.editUserInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
