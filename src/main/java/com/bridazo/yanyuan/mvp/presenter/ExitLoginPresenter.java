/*
 * Logs out through ExitLoginModel and gives the BaseResults to ExitLoginView.exitLogin. Progress
 * is shown when the request starts and hidden only after a successful result reaches the view.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.ExitLoginModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.ExitLoginView;

/**
 * Presenter for logging out; it needs only the access_code.
 */
public class ExitLoginPresenter implements OnLoadDataListener<BaseResults> {

    private ExitLoginView mView;
    private ExitLoginModel mModel;

    public ExitLoginPresenter(ExitLoginView view) {
        this.mView = view;
        this.mModel = new ExitLoginModel();
    }

    public void getDataResults(String access_code) {

        mView.showProgress();
        mModel.exitLogin(this, access_code);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        mView.exitLogin(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        // The Throwable is neither inspected nor passed on; the view learns of a failure only
        // through showLoadFailMsg.
        mView.showLoadFailMsg();
    }
}
