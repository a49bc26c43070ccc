/*
 * Runs a user search through SearchUserInfoModel with an access code, a keyword and a row number,
 * and shows the resulting list of SearchUserInfoBean on SearchUserInfoView. getDataResults can be
 * called again for a new keyword or row; each call shows progress, and each successful reply is
 * passed whole to searchUserInfo.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SearchUserInfoModel;
import com.bridazo.yanyuan.mvp.view.SearchUserInfoView;

import java.util.List;

public class SearchUserInfoPresenter implements OnLoadDataListener<BaseBean<List<SearchUserInfoBean>>> {
    private SearchUserInfoView mView;
    private SearchUserInfoModel mModel;

    public SearchUserInfoPresenter(SearchUserInfoView view) {
        mView = view;
        mModel = new SearchUserInfoModel();
    }


    /**
     * pointword and rownumber are forwarded as strings; an empty keyword is not filtered out here.
     */
    public void getDataResults(String access_code, String pointword, String rownumber) {
        mView.showProgress();
        mModel.searchUserInfo(this, access_code, pointword, rownumber);

    }


    @Override
    public void onSuccess(BaseBean<List<SearchUserInfoBean>> data) {
        mView.searchUserInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
