/*
 * Presenter that submits a complaint: getDataResults shows progress and passes the model access
 * code, user id, target user id, complaint id and complaint text, with itself as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertComplainModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertComplainView;

public class InsertComplainModelPresenter implements OnLoadDataListener<BaseBean>{

    private InsertComplainView mView ;

    private InsertComplainModel mModel ;

    public InsertComplainModelPresenter(InsertComplainView view ){
        this.mView = view ;

        mModel = new InsertComplainModel() ;
    }

    public  void getDataResults(String access_code ,String userid ,String touserid ,String complainid,String complaintext){
        mView.showProgress();

        mModel.insertComplain(this,access_code ,userid ,touserid ,complainid,complaintext);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The raw BaseBean reply goes to the view before progress is hidden; onFailure only shows
        // the failure message.
        mView.insertComplain(baseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();
    }
}
