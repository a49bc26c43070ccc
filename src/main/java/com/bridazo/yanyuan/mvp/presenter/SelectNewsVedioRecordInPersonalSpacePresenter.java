/*
 * Loads a list of RecordInPersonalSpaceEntity from SelectNewsVedioRecordInPersonalSpaceModel and
 * shows it on SelectNewsVedioRecordInPersonalSpaceView. Its flow matches the personal space record
 * presenter, with the same argument order and entity type, but a separate model and the view
 * method selectNewsVedioRecordInPersonalSpace. Each request shows progress first, and a successful
 * reply goes to the view before progress is hidden.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectNewsVedioRecordInPersonalSpaceModel;
import com.bridazo.yanyuan.mvp.view.SelectNewsVedioRecordInPersonalSpaceView;

import java.util.List;

public class SelectNewsVedioRecordInPersonalSpacePresenter implements OnLoadDataListener<BaseBean<List<RecordInPersonalSpaceEntity>>> {
    private SelectNewsVedioRecordInPersonalSpaceView mView;
    private SelectNewsVedioRecordInPersonalSpaceModel mModel;

    /**
     * mModel is created once here and reused by every getDataResults call on this presenter.
     */
    public SelectNewsVedioRecordInPersonalSpacePresenter(SelectNewsVedioRecordInPersonalSpaceView view) {
        mView = view;
        mModel = new SelectNewsVedioRecordInPersonalSpaceModel();
    }


    /**
     * access_code, userid and rownumber are passed unchanged in that order; paging values are not parsed
     * or checked here.
     */
    public void getDataResults(String access_code, String userid, String rownumber) {
        mView.showProgress();
        mModel.selectNewsVedioRecordInPersonalSpace(this, access_code, userid, rownumber);

    }


    @Override
    public void onSuccess(BaseBean<List<RecordInPersonalSpaceEntity>> data) {
        mView.selectNewsVedioRecordInPersonalSpace(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
