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
     * First form: registers with the type, phone number, code, nickname, age and portrait, and calls
     * the model's userRegister.
     */
    public void getDataResults(String userid, String type, String phonenumber, String yzm, String nickname, String age, String portraiturl, String password) {
        mView.showProgress();
        mModel.userRegister(this,userid,type,phonenumber,yzm,nickname,age,portraiturl,password);

    }

    /**
     * Second form: registers with the phone number, code, sex, type, device id and openid, and calls
     * userRegister2. Overload selection depends on the argument count: eight or six strings.
     */
    public void getDataResults(String phonenumber, String yzm, String usersex, String type, String deviceid,String openid) {
        mView.showProgress();
        mModel.userRegister2(this,phonenumber,yzm,usersex,type,deviceid,openid);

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
