/*
 * Sends a token, a price string and a user id to PriceForChatModel.updatePriceForChat and reports
 * the untyped BaseBean reply to PriceForChatView. This presenter is the model's listener, so the
 * reply arrives through onSuccess or onFailure rather than as a return value.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.PriceForChatModel;
import com.bridazo.yanyuan.mvp.view.PriceForChatView;

public class PriceForChatPresenter implements OnLoadDataListener<BaseBean> {
    private PriceForChatView mView;
    private PriceForChatModel mModel;

    public PriceForChatPresenter(PriceForChatView view) {
        mView = view;
        mModel = new PriceForChatModel();
    }


    public void getDataResults(String token, String price,String userId) {
        mView.showProgress();
        mModel.updatePriceForChat(this, token,price,userId);

    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.updatePriceForChat(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
