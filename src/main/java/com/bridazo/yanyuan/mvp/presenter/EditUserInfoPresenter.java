/*
 * Submits an edited user profile through EditUserInfoModel and returns the BaseResults to an
 * EditUserInfoView. getDataResults shows progress and forwards the eleven fields unchanged, with
 * this presenter as listener. onSuccess delivers the result and then hides progress, while
 * onFailure shows the fail message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.EditUserInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.EditUserInfoView;

public class EditUserInfoPresenter implements OnLoadDataListener<BaseResults> {

    private EditUserInfoView mView;
    private EditUserInfoModel mModel;

    public EditUserInfoPresenter(EditUserInfoView view) {
        this.mView = view;
        this.mModel = new EditUserInfoModel();
    }

    public void getDataResults(String userid, String nickname, String userloc, String usersex, String portraiturl, String userbirthday, String userheight, String userweight, String interest, String signature, String access_code) {

        mView.showProgress();
        // Every field is a String, including height, weight and birthday, and no parsing or
        // checking happens here; access_code is the last argument.
        mModel.editUserInfo(this, userid, nickname, userloc, usersex, portraiturl, userbirthday, userheight, userweight, interest, signature, access_code);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        mView.editUserInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
