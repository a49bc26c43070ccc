/*
 * Fetches chat info for several members at once through GetChattingInfoModel and passes the
 * BaseBean-wrapped list to GetChattingInfoView. Progress is shown during the request and hidden
 * after a successful delivery.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetChattingInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetChattingInfoView;

import java.util.List;

/**
 * Presenter for chat info; it takes the access_code and an array of rongcloud ids and gets back a list of
 * ChattingInfoEntity.
 */
public class GetChattingInfoPresenter implements OnLoadDataListener<BaseBean<List<ChattingInfoEntity>>> {

    private GetChattingInfoView mView;
    private GetChattingInfoModel mModel;

    public GetChattingInfoPresenter(GetChattingInfoView view) {
        this.mView = view;
        this.mModel = new GetChattingInfoModel();
    }

    public void getDataResults(String access_code, String[] members) {

        mView.showProgress();
        // The members array reference goes to the model as it is; nothing here copies or checks
        // it, so a null or empty array reaches the model unchanged.
        mModel.getChattingInfo(this, access_code, members);
    }

    @Override
    public void onSuccess(BaseBean<List<ChattingInfoEntity>> datas) {

        mView.getChattingInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
