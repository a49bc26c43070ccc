/*
 * Drives the add-to-blacklist request between an AddBlacklistView and its own AddBlacklistModel,
 * and registers itself as the model's result listener. getDataResults shows progress and passes
 * its seven strings to the model in the same order; onSuccess hands the result to the view before
 * hiding progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddBlacklistModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;

public class AddBlacklistPresenter implements OnLoadDataListener<BaseResults> {
    private AddBlacklistView mView;
    private AddBlacklistModel mModel;

    public AddBlacklistPresenter(AddBlacklistView mView) {
        this.mView = mView;
        this.mModel = new AddBlacklistModel();
    }
    public void getDataResults(String userid,String nickNAME,String blackuser,String nickname,String portraiturl,String userloc,String access_code){
        mView.showProgress();
        mModel.addBlacklist(this,userid,nickNAME,blackuser,nickname,portraiturl,userloc,access_code);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addBlacklist(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Only the failure message is shown; this method does not call hideProgress.
        mView.showLoadFailMsg();
    }
}
