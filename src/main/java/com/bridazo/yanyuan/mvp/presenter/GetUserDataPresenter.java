package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserDataResults;
import com.bridazo.yanyuan.mvp.model.GetUserDataModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetUserDataView;

/**
 * Presenter that acts as the listener for one user-data request and forwards the outcome.
 */
public class GetUserDataPresenter implements OnLoadDataListener<BaseBean<UserDataResults>> {

    private GetUserDataView mView ;

    private GetUserDataModel mModel;

    public  GetUserDataPresenter(GetUserDataView  view){
        this.mView = view ;
        mModel = new GetUserDataModel() ;
    }

    /**
     * urlPath and id go to the model unchanged, after progress is shown.
     */
    public void getDataResults( String urlPath, String id){
        mView.showProgress();
        mModel.getUserData(this, urlPath, id);
    }

    /**
     * Delivers the result, then hides progress.
     */
    @Override
    public void onSuccess(BaseBean<UserDataResults> listBaseBean) {
        mView.getUserData(listBaseBean);

        mView.hideProgress();
    }

    /**
     * Only the fail message is shown; progress is not hidden here.
     */
    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
