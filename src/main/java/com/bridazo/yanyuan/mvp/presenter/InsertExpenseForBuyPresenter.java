/*
 * Presenter that records a purchase expense: getDataResults shows progress and forwards ten
 * strings unchanged to the model, with itself as listener. They are news id, consume type, amount,
 * money level, position, category, type, start time, end time and from user id.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertExpenseForBuyModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForBuy;

public class InsertExpenseForBuyPresenter implements OnLoadDataListener<BaseBean> {

    private InsertExpenseForBuy mView;

    private InsertExpenseForBuyModel mModel;

    public InsertExpenseForBuyPresenter(InsertExpenseForBuy view) {
        this.mView = view;

        mModel = new InsertExpenseForBuyModel();
    }

    public void getDataResults(String newsId, String consumeType, String expenseMoney,
                               String moneyLevel,
                               String consumePosition, String newsCategory, String newsType,
                               String startTime, String endTime, String fromUserId) {
        mView.showProgress();
        mModel.insertExpenseForBuy(this,newsId,consumeType,expenseMoney,moneyLevel
                ,consumePosition,newsCategory,newsType,startTime,endTime,fromUserId);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Here progress is hidden before the result reaches getBuyResult, the reverse of the
        // success order in most presenters above; onFailure shows only the failure message.
        mView.hideProgress();
        mView.getBuyResult(baseBean);
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
