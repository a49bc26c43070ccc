/*
 * Runs an account binding request. getDataResults shows progress and passes userid, type,
 * access_code, phonenumber, yzm and openid, in that order, to its own AuthBindingModel with itself
 * as listener. onSuccess hands the BaseBean to the view and then hides progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.AuthBindingModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AuthBindingView;

public class AuthBindingPresenter implements OnLoadDataListener<BaseBean>{
    private AuthBindingView mView;
    private AuthBindingModel mModel;

    public AuthBindingPresenter(AuthBindingView mView) {
        this.mView = mView;
        this.mModel = new AuthBindingModel();
    }

    public void getDataResults(String userid,String type,String access_code,String phonenumber,String yzm,String openid){
        mView.showProgress();
        mModel.authBinding(this,userid,type,access_code,phonenumber,yzm,openid);
    }
    @Override
    public void onSuccess(BaseBean data) {
        mView.authBindingData(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Progress is not hidden on failure.
        mView.showLoadFailMsg();
    }
}
