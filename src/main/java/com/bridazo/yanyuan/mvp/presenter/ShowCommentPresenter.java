/*
 * Loads comments for a news item. getDataResults shows progress and forwards news id, access code,
 * row number and user id, in that order, to a ShowCommentModel, with this presenter as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShowComment;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.ShowCommentModel;
import com.bridazo.yanyuan.mvp.view.ShowCommentView;

import java.util.List;

public class ShowCommentPresenter  implements OnLoadDataListener<BaseBean<List<ShowComment>>>{
    private ShowCommentView mView;
    private ShowCommentModel mModel;
    public ShowCommentPresenter(ShowCommentView mView) {
        this.mView = mView;
        mModel=new ShowCommentModel();
    }


    /**
     * This parameter list starts with newsid, while the other presenters here lead with
     * access_code or userid. Callers must follow this order, because every argument is a String
     * and a swap still compiles.
     */
    public void getDataResults(String newsid, String access_code, String rownumber, String userid) {
        mView.showProgress();
        mModel.showComment(this,newsid,access_code,rownumber,userid);
    }

    @Override
    public void onSuccess(BaseBean<List<ShowComment>> bean) {
        mView.showComment(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
