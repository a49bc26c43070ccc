/*
 * Removes favourites for a user through its own CancleFavoButtonModel and reports to a
 * CancleFavoButtonView, acting as the model's listener. Progress is shown before the request and
 * hidden after the view receives a successful result.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.CancleFavoButtonModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CancleFavoButtonView;

public class CancleFavoButtonPresenter implements OnLoadDataListener<BaseResults>{
    private CancleFavoButtonView mView;
    private CancleFavoButtonModel mModel;

    public CancleFavoButtonPresenter(CancleFavoButtonView mView) {
        this.mView = mView;
        this.mModel = new CancleFavoButtonModel();
    }
    /**
     * The whole newsid array is handed to the model in one call.
     */
    public void getDataResults(String userid,String[] newsid,String access_code){
        mView.showProgress();
        mModel.cancleFavoButton(this,userid,newsid,access_code);

    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.cancleFavoButton(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // On failure only the message is shown; hideProgress is not called.
        mView.showLoadFailMsg();
    }
}
