package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UserRegisterModel;
import com.bridazo.yanyuan.mvp.view.UserRegisterView;

/**
 * Presenter for registration with two entry points. Both end in the same onSuccess and onFailure
 * callbacks.
 */
public class UserRegisterPresenter implements OnLoadDataListener<BaseBean<UserInfoResults>> {
    private UserRegisterView mView;
    private UserRegisterModel mModel;
    public UserRegisterPresenter(UserRegisterView mView) {
        this.mView = mView;
        mModel=new UserRegisterModel();
    }

    /**
     * First form: registers with device details such as type, phone model and system, and calls
     * the model's userRegister.
     */
    public void getDataResults(String userType, String phoneNumb, String verificationCode, String imie, String type, String phoneModel, String system, String location) {
        mView.showProgress();
        mModel.userRegister(this,userType,phoneNumb,verificationCode,imie,type,phoneModel,system,location);

    }

    /**
     * Second form: registers with an inviting user id instead of device details, and calls
     * userRegister2. Overload selection depends on the argument count: eight or six strings.
     */
    public void getDataResults(String userType, String phoneNumb, String verificationCode, String inviteUserId, String imie,String location) {
        mView.showProgress();
        mModel.userRegister2(this,userType,phoneNumb,verificationCode,inviteUserId,imie,location);

    }

    @Override
    public void onSuccess(BaseBean<UserInfoResults> bean) {
        // Both registration forms report here, so the view cannot tell which form produced the
        // bean.
        mView.userRegister(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
