/*
 * Sends RemoveFromBlacklistModel an access code, a user id and an array of black-listed user
 * entries, then shows the BaseResults reply on RemoveFromBlacklistView. The presenter owns its
 * model and is passed to it as the listener, so the outcome returns through onSuccess or
 * onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.RemoveFromBlacklistModel;
import com.bridazo.yanyuan.mvp.view.RemoveFromBlacklistView;

public class RemoveFromBlacklistPresenter implements OnLoadDataListener<BaseResults> {
    private RemoveFromBlacklistView mView;
    private RemoveFromBlacklistModel mModel;

    public RemoveFromBlacklistPresenter(RemoveFromBlacklistView view) {
        mView = view;
        mModel = new RemoveFromBlacklistModel();
    }


    /**
     * blackuser is forwarded as given, so its contents and length are decided by the caller.
     */
    public void getDataResults(String access_code, String userid, String[] blackuser) {
        mView.showProgress();
        mModel.removeFromBlacklist(this, access_code, userid, blackuser);

    }


    @Override
    public void onSuccess(BaseResults data) {
        mView.removeFromBlacklist(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
