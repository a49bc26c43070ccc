/*
 * Presenter for a user's news records: getDataResults shows progress and passes user id, access
 * code and row number to the model, with itself as listener. The model's outcome arrives in
 * onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserNewRecordEntity;
import com.bridazo.yanyuan.mvp.model.GetNewsRecordByIdModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetNewsRecordByIdView;

import java.util.List;

public class GetNewsRecordByIdPresenter implements OnLoadDataListener<BaseBean<List<UserNewRecordEntity>>> {

    private GetNewsRecordByIdView mView ;

    private GetNewsRecordByIdModel mModel;

    public  GetNewsRecordByIdPresenter(GetNewsRecordByIdView  view){

        mView = view ;

        mModel = new GetNewsRecordByIdModel() ;
    }

    public void getDataResults( String userid, String access_code, String rownumber){
        mView.showProgress();
        mModel.getNewsRecordById(this, userid, access_code, rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<UserNewRecordEntity>> listBaseBean) {

        // The BaseBean-wrapped list reaches the view first, then progress is hidden; the failure
        // path shows a message and leaves hideProgress uncalled.
        mView.getNewsRecordById(listBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();

    }
}
