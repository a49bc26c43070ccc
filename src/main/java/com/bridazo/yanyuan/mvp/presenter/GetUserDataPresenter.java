/*
 * Presenter that loads user data: it owns a GetUserDataModel made in the constructor and calls it
 * from getDataResults with itself as the OnLoadDataListener. The model's answer is relayed to the
 * view through onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;
import com.bridazo.yanyuan.mvp.model.GetUserDataModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetUserDataView;

public class GetUserDataPresenter implements OnLoadDataListener<BaseBean<UserDataResults>> {

    private GetUserDataView mView ;

    private GetUserDataModel mModel;

    public  GetUserDataPresenter(GetUserDataView  view){
        this.mView = view ;
        mModel = new GetUserDataModel() ;
    }

    /**
     * userid and access_code go to the model unchanged, after progress is shown.
     */
    public void getDataResults( String userid, String access_code){
        mView.showProgress();
        mModel.getUserData(this, userid, access_code);
    }

    @Override
    public void onSuccess(BaseBean<UserDataResults> listBaseBean) {
        // Result first, hideProgress second; the failure path below calls only showLoadFailMsg.
        mView.getUserData(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
