/*
 * Presenter that submits an evaluation: the constructor creates the model, and getDataResults
 * starts the request with this presenter as listener. The model's untyped BaseBean reply is sent
 * to the view; on error only a failure message is shown.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertEvaluationModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertEvaluationView;

public class InsertEvaluationPresenter implements OnLoadDataListener<BaseBean>{

    private InsertEvaluationView mView ;

    private InsertEvaluationModel mModel ;

    public  InsertEvaluationPresenter(InsertEvaluationView view) {

        mView = view ;

        mModel = new InsertEvaluationModel() ;
    }

    /**
     * Progress goes up first; access_code and the four values go to the model in this order.
     */
    public  void  getDataResults(String access_code,String userid,String touserid,String evaluatetext,String grade){

        mView.showProgress();

        mModel.insertEvaluation(this ,access_code ,userid ,touserid ,evaluatetext ,grade);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The result is delivered first, then hideProgress runs; the failure path skips
        // hideProgress.
        mView.insertEvaluation(baseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();
    }
}
