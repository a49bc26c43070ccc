/*
 * Sends a favo-button click through ClickFavoButtonModel and reports the outcome to a
 * ClickFavoButtonView, with the presenter itself acting as the model's OnLoadDataListener. Success
 * hands the BaseResults to the view and then hides progress, while failure only shows the fail
 * message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.ClickFavoButtonModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.ClickFavoButtonView;

public class ClickFavoButtonPresenter implements OnLoadDataListener<BaseResults> {

    private ClickFavoButtonView mView;
    private ClickFavoButtonModel mModel;

    public ClickFavoButtonPresenter(ClickFavoButtonView view) {
        this.mView = view;
        this.mModel = new ClickFavoButtonModel();
    }

    public void getDataResults(String userid, String nickname, String newsid, String toid, String access_code) {

        mView.showProgress();
        // All five arguments are plain strings, so a swapped order still compiles; keep userid,
        // nickname, newsid, toid, access_code in step with the model's parameter order.
        mModel.clickFavoButton(this, userid, nickname, newsid, toid, access_code);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        mView.clickFavoButton(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
