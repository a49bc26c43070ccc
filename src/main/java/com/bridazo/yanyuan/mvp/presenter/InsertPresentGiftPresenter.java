/*
 * Presenter that sends a gift: getDataResults shows progress and passes the model gift id, target
 * user id, send count and sender id unchanged, with itself as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertPresentGiftModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertPresentGiftView;

public class InsertPresentGiftPresenter implements OnLoadDataListener<BaseBean> {

    private InsertPresentGiftView mView;

    private InsertPresentGiftModel mModel;

    public InsertPresentGiftPresenter(InsertPresentGiftView view) {

        this.mView = view;

        this.mModel = new InsertPresentGiftModel();
    }

    public void getDataResults(String numGiftId, String toUserId,
                               String sendNum, String fromUserId) {
        mView.showProgress();

        mModel.insertPresent(this,numGiftId,toUserId,sendNum,fromUserId);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Progress is hidden before insertPresentView gets the reply; on failure only
        // showLoadFailMsg runs, with no hideProgress.
        mView.hideProgress();

        mView.insertPresentView(baseBean);
    }

    @Override
    public void onFailure(Throwable t) {

        mView.showLoadFailMsg();
    }
}
