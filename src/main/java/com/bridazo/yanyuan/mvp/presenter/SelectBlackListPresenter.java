/*
 * Fetches a list of BlackEntity for a user from SelectBlackListModel and shows it on
 * SelectBlackListView. The argument order is userid, rownum, access_code, which differs from the
 * presenters that take access_code first, so callers must match this order.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectBlackListModel;
import com.bridazo.yanyuan.mvp.view.SelectBlackListView;

import java.util.List;

public class SelectBlackListPresenter implements OnLoadDataListener<BaseBean<List<BlackEntity>>> {
    private SelectBlackListView mView;
    private SelectBlackListModel mModel;

    public SelectBlackListPresenter(SelectBlackListView view) {
        mView = view;
        mModel = new SelectBlackListModel();
    }


    /**
     * rownum and access_code are strings passed straight through; this presenter does no numeric
     * checking.
     */
    public void getDataResults(String userid, String rownum, String access_code) {
        mView.showProgress();
        mModel.selectBlackList(this, userid, rownum, access_code);

    }


    @Override
    public void onSuccess(BaseBean<List<BlackEntity>> data) {
        mView.selectBlackList(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
