package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.YwPortalUserLoginModel;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;

/**
 * Presenter for logging in. It passes the phone number, password and device values to the model and returns the
 * user info wrapper to the view.
 */
public class UserLoginIfoPresenter implements OnLoadDataListener<BaseBean<UserInfoResults>> {

    private YwPortalUserLoginView mView;
   private YwPortalUserLoginModel mModel;
    public UserLoginIfoPresenter(YwPortalUserLoginView mView) {
        this.mView = mView;
        mModel=new YwPortalUserLoginModel();
    }

    /**
     * All five values are forwarded by position; the names are those of the fields that the model
     * fills.
     */
    public void getDataResults(String phonenumber, String deviceid, String password, String type, String openid) {
        mView.showProgress();
        mModel.userLogin(this,phonenumber,deviceid,password,type,openid);

    }

    @Override
    public void onSuccess(BaseBean<UserInfoResults> bean) {
        // The view gets the whole login response, including the user info.
        mView.ywportalUserLogin(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
