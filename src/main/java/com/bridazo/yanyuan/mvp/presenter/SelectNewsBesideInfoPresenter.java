package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectNewsBesideInfoModel;
import com.bridazo.yanyuan.mvp.view.SelectNewsBesideInfoView;

import java.util.List;

/**
 * Loads pages of NewsBesideInfoEntity for SelectNewsBesideInfoView; the model reports back to this
 * instance.
 */
public class SelectNewsBesideInfoPresenter implements OnLoadDataListener<BaseBean<List<NewsBesideInfoEntity>>> {
    private SelectNewsBesideInfoView mView;
    private SelectNewsBesideInfoModel mModel;

    public SelectNewsBesideInfoPresenter(SelectNewsBesideInfoView view) {
        mView = view;
        mModel = new SelectNewsBesideInfoModel();
    }


    /**
     * intime, lng and pageIndex are passed in this order as strings; this presenter does no
     * coordinate or range checks.
     */
    public void getDataResults(String intime, String lng, String pageIndex) {
        mView.showProgress();
        mModel.selectNewsBesideInfo(this, intime, lng, pageIndex);

    }


    @Override
    public void onSuccess(BaseBean<List<NewsBesideInfoEntity>> data) {
        // The view handles the list before the progress indicator is hidden.
        mView.selectNewsBesideInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
