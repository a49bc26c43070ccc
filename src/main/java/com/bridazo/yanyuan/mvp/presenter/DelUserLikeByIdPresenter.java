/*
 * Removes a liked user through DelUserLikeByIdModel and reports the BaseResults to a
 * DelUserLikeByIdView. The presenter passes itself as the listener, so onSuccess and onFailure are
 * where the model's outcome arrives.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.DelUserLikeByIdModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.DelUserLikeByIdView;

public class DelUserLikeByIdPresenter implements OnLoadDataListener<BaseResults> {

    private DelUserLikeByIdView mView;
    private DelUserLikeByIdModel mModel;

    public DelUserLikeByIdPresenter(DelUserLikeByIdView view) {
        this.mView = view;
        this.mModel = new DelUserLikeByIdModel();
    }

    public void getDataResults(String userid, String access_code, String nickname, String likeuser) {

        mView.showProgress();
        mModel.delUserLikeById(this, userid, access_code, nickname, likeuser);
    }

    @Override
    public void onSuccess(BaseResults datas) {

        // The result reaches the view before hideProgress, so the view's delUserLikeById handler
        // runs while progress is still showing.
        mView.delUserLikeById(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
