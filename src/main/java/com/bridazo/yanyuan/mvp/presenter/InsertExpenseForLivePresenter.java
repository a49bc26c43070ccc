/*
 * Presenter that sends a live expense record: getDataResults shows progress and forwards the same
 * ten strings as the purchase presenter, in the same order, to the model's insertExpenseForLive.
 * It passes itself as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertExpenseForLiveModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForLiveView;

public class InsertExpenseForLivePresenter implements OnLoadDataListener<BaseBean> {

    private InsertExpenseForLiveView mView;

    private InsertExpenseForLiveModel mModel;

    public InsertExpenseForLivePresenter(InsertExpenseForLiveView view) {
        this.mView = view;

        mModel = new InsertExpenseForLiveModel();
    }

    public void getDataResults(String newsId, String consumeType, String expenseMoney,
                               String moneyLevel,
                               String consumePosition, String newsCategory, String newsType,
                               String startTime, String endTime, String fromUserId) {
        mView.showProgress();
        mModel.insertExpenseForLive(this,newsId,consumeType,expenseMoney,moneyLevel
                ,consumePosition,newsCategory,newsType,startTime,endTime,fromUserId);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Progress is hidden before getBuyLiveResult receives the reply, so the view's result
        // handler runs with the indicator already gone; failure only shows the message.
        mView.hideProgress();
        mView.getBuyLiveResult(baseBean);
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
