/*
 * Follows the same flow as the chat price presenter but goes through
 * PriceForVideoModel.updatePriceForVideo: token, price and user id go out, and the untyped
 * BaseBean reply goes to PriceForVideoView. getDataResults returns nothing; results come back
 * through the listener methods.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.PriceForVideoModel;
import com.bridazo.yanyuan.mvp.view.PriceForVideoView;

public class PriceForVideoPresenter implements OnLoadDataListener<BaseBean> {
    private PriceForVideoView mView;
    private PriceForVideoModel mModel;

    public PriceForVideoPresenter(PriceForVideoView view) {
        mView = view;
        mModel = new PriceForVideoModel();
    }


    public void getDataResults(String token, String price,String userId) {
        mView.showProgress();
        mModel.updatePriceForVideo(this, token,price,userId);

    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.updatePriceForVideo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
