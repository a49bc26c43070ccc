/*
 * Fetches a list of NewstagsBean from SelectNewsTagModel for a given type string and shows it on
 * SelectNewsTagView. The presenter passes itself to the model as the callback, so onSuccess
 * forwards the BaseBean to getNewsTag and then hides progress, while onFailure calls
 * showLoadFailMsg.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewstagsBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectNewsTagModel;
import com.bridazo.yanyuan.mvp.view.SelectNewsTagView;

import java.util.List;

/**
 * Loads the NewstagsBean tag list for SelectNewsTagView; only the type is needed for the request.
 */
public class SelectNewsTagPresenter implements OnLoadDataListener<BaseBean<List<NewstagsBean>>> {
    private SelectNewsTagView mView;
    private SelectNewsTagModel mModel;

    public SelectNewsTagPresenter(SelectNewsTagView view) {
        mView = view;
        mModel = new SelectNewsTagModel();
    }


    public void getDataResults(String type) {
        mView.showProgress();
        mModel.selectNewsTag(this, type);

    }


    @Override
    public void onSuccess(BaseBean<List<NewstagsBean>> data) {
        mView.getNewsTag(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
