/*
 * Fetches a list of NewsBesideInfoEntity for a user from SelectNewsBesideInfoModel and shows it on
 * SelectNewsBesideInfoView. Progress is shown before the model call, and the successful reply goes
 * to selectNewsBesideInfo before progress is hidden; a failure calls showLoadFailMsg.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectNewsBesideInfoModel;
import com.bridazo.yanyuan.mvp.view.SelectNewsBesideInfoView;

import java.util.List;

public class SelectNewsBesideInfoPresenter implements OnLoadDataListener<BaseBean<List<NewsBesideInfoEntity>>> {
    private SelectNewsBesideInfoView mView;
    private SelectNewsBesideInfoModel mModel;

    public SelectNewsBesideInfoPresenter(SelectNewsBesideInfoView view) {
        mView = view;
        mModel = new SelectNewsBesideInfoModel();
    }


    /**
     * userid, access_code and rownumber are passed in this order as strings; this presenter does no
     * range checks.
     */
    public void getDataResults(String userid, String access_code, String rownumber) {
        mView.showProgress();
        mModel.selectNewsBesideInfo(this, userid, access_code, rownumber);

    }


    @Override
    public void onSuccess(BaseBean<List<NewsBesideInfoEntity>> data) {
        // The whole BaseBean wrapper is passed, not just the list, so unwrapping happens in the
        // view.
        mView.selectNewsBesideInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
