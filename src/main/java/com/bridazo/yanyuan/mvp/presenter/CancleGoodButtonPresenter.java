/*
 * Sends the cancel request for a newsid through its own CancleGoodButtonModel, passing userid,
 * newsid and access_code with itself as listener. Results go to a GoodButtonView through its
 * cancleGoodButton method before progress is hidden.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.CancleGoodButtonModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GoodButtonView;

public class CancleGoodButtonPresenter  implements OnLoadDataListener<BaseResults>{
    private GoodButtonView mView;
    private CancleGoodButtonModel mModel;

    public CancleGoodButtonPresenter(GoodButtonView mView) {
        this.mView = mView;
        this.mModel = new CancleGoodButtonModel();
    }

    public void getDataResults(String userid,String newsid,String access_code){
        mView.showProgress();
        mModel.cancleGoodButton(this,userid,newsid,access_code);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.cancleGoodButton(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure shows the message and does not hide progress.
        mView.showLoadFailMsg();
    }
}
