/*
 * Passes access_code and userid to RandonInfoModel and hands the untyped BaseBean reply to
 * RandonInfoView.randonInfo. Progress is shown before the model call, and the success path
 * delivers data before hiding it, so the view gets the reply while the indicator is still up.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.RandonInfoModel;
import com.bridazo.yanyuan.mvp.view.RandonInfoView;

public class RandonInfoPresenter implements OnLoadDataListener<BaseBean> {
    private RandonInfoView mView;
    private RandonInfoModel mModel;

    public RandonInfoPresenter(RandonInfoView view) {
        mView = view;
        mModel = new RandonInfoModel();
    }


    /**
     * The argument order here is access_code, then userid; the model call keeps the same order.
     */
    public void getDataResults(String access_code, String userid) {
        mView.showProgress();
        mModel.randonInfo(this, access_code, userid);

    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.randonInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
