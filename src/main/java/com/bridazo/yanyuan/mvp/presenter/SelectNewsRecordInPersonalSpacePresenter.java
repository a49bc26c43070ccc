/*
 * Loads a list of RecordInPersonalSpaceEntity for a user from SelectNewsRecordInPersonalSpaceModel
 * and shows it on SelectNewsRecordInPersonalSpaceView. It shares the entity type with the video
 * record presenter, which sends the same three strings to a different model. Each getDataResults
 * call shows progress, and the list arrives through onSuccess.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectNewsRecordInPersonalSpaceModel;
import com.bridazo.yanyuan.mvp.view.SelectNewsRecordInPersonalSpaceView;

import java.util.List;

public class SelectNewsRecordInPersonalSpacePresenter implements OnLoadDataListener<BaseBean<List<RecordInPersonalSpaceEntity>>> {
    private SelectNewsRecordInPersonalSpaceView mView;
    private SelectNewsRecordInPersonalSpaceModel mModel;

    /**
     * The model is created here, one per presenter, and kept for every later request.
     */
    public SelectNewsRecordInPersonalSpacePresenter(SelectNewsRecordInPersonalSpaceView view) {
        mView = view;
        mModel = new SelectNewsRecordInPersonalSpaceModel();
    }


    /**
     * access_code, userid and rownumber are forwarded in that order; this presenter is the callback
     * target.
     */
    public void getDataResults(String access_code, String userid, String rownumber) {
        mView.showProgress();
        mModel.selectNewsRecordInPersonalSpace(this, access_code, userid, rownumber);

    }


    @Override
    public void onSuccess(BaseBean<List<RecordInPersonalSpaceEntity>> data) {
        mView.selectNewsRecordInPersonalSpace(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
