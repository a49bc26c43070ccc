/*
 * Sends a good-button click through ClickGoodButtonModel and relays the BaseResults to a
 * GoodButtonView. Progress is shown before the call and hidden only after a successful result has
 * been delivered.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.ClickGoodButtonModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GoodButtonView;

public class ClickGoodButtonPresenter implements OnLoadDataListener<BaseResults> {

    private GoodButtonView mView;
    private ClickGoodButtonModel mModel;

    public ClickGoodButtonPresenter(GoodButtonView view) {
        this.mView = view;
        this.mModel = new ClickGoodButtonModel();
    }

    public void getDataResults(String userid, String newsid, String access_code, String nickname, String touserid) {

        mView.showProgress();
        // This order (userid, newsid, access_code, nickname, touserid) differs from the
        // favo-button presenter's, so take care when copying call sites between them.
        mModel.clickGoodButton(this, userid, newsid, access_code, nickname, touserid);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        mView.clickGoodButton(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
