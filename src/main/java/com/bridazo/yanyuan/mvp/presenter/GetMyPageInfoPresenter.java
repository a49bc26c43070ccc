/*
 * Loads the my-page info for a user, as a BaseBean of MyInfoEntity, through GetMyPageInfoModel and
 * passes it to GetMyPageInfoView. Progress is shown for the request and hidden after a successful
 * delivery.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;
import com.bridazo.yanyuan.mvp.model.GetMyPageInfoModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetMyPageInfoView;

public class GetMyPageInfoPresenter implements OnLoadDataListener<BaseBean<MyInfoEntity>> {

    private GetMyPageInfoView mView;
    private GetMyPageInfoModel mModel;

    public GetMyPageInfoPresenter(GetMyPageInfoView view) {
        this.mView = view;
        this.mModel = new GetMyPageInfoModel();
    }

    public void getDataResults(String userid, String access_code) {

        mView.showProgress();
        // userid comes before access_code, the same order the model receives them in.
        mModel.getMyPageInfo(this, userid, access_code);
    }

    @Override
    public void onSuccess(BaseBean<MyInfoEntity> datas) {

        mView.getMyPageInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
