package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.YwPortalUserLoginModel;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;

/**
 * Presenter for logging in. It passes the token and device values to the model and returns the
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
     * All five values are forwarded by position; the names, including imie, are kept as the model
     * expects them.
     */
    public void getDataResults(String token, String imie, String loginType, String ywPortalUserType, String phoneNumber) {
        mView.showProgress();
        mModel.userLogin(this,token,imie,loginType,ywPortalUserType,phoneNumber);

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
