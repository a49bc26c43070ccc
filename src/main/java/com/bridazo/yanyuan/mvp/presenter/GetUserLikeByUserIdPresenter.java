/*
 * Presenter for a user's like list: the constructor builds the model, and getDataResults starts
 * the request with this presenter as listener. The model's reply is routed to the view by
 * onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;
import com.bridazo.yanyuan.mvp.model.GetUserLikeByUserIdModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetUserLikeByUserIdView;

public class GetUserLikeByUserIdPresenter implements OnLoadDataListener<BaseBean<UserLikeListResults>>{


    private GetUserLikeByUserIdView mView;

    private GetUserLikeByUserIdModel mModel ;

    public GetUserLikeByUserIdPresenter(GetUserLikeByUserIdView view) {
        this.mView = view;
        mModel = new GetUserLikeByUserIdModel() ;
    }

    /**
     * Shows progress, then passes userid, pageApp and access_code to the model unchanged.
     */
    public void getDataResults( String userid, String pageApp,String access_code){
        mView.showProgress();
        mModel.getUserLikeByUserId(this, userid, pageApp,access_code);
    }

    @Override
    public void onSuccess(BaseBean<UserLikeListResults> listBaseBean) {
        // The UserLikeListResults wrapper reaches the view before progress is hidden; on failure
        // only the failure message is shown, and progress is not hidden here.
        mView.getUserLikeByUserId(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
