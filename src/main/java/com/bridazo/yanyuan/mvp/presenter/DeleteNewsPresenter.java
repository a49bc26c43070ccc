/*
 * Forwards a delete request with access_code, userid, newsid and datatype to DeleteNewsModel and
 * hands the returned BaseBean to DeleteNewsView.deleteNewsInfo. Progress is shown for the request
 * and hidden after a successful delivery.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.DeleteNewsModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.DeleteNewsView;

/**
 * Presenter for deleting a news item by newsid; the result comes back as BaseBean.
 */
public class DeleteNewsPresenter implements OnLoadDataListener<BaseBean> {

    private DeleteNewsView mView;
    private DeleteNewsModel mModel;

    public DeleteNewsPresenter(DeleteNewsView view) {
        this.mView = view;
        this.mModel = new DeleteNewsModel();
    }

    public void getDataResults(String access_code, String userid, String newsid, String datatype) {

        mView.showProgress();
        // Unlike most presenters here, access_code comes first; the four strings pass through in
        // exactly the order received.
        mModel.deleteNewsInfo(this, access_code, userid, newsid, datatype);
    }

    @Override
    public void onSuccess(BaseBean datas) {

        mView.deleteNewsInfo(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
