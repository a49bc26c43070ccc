/*
 * Sends a new comment through its own AddCommentModel and reports back to an AddCommentView,
 * acting as the model's listener. getDataResults shows progress, then passes access_code and the
 * ten comment fields to the model by position, so their order must match the model's parameters.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddCommentModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddCommentView;

public class AddCommentPresenter implements OnLoadDataListener<BaseResults>{
    private AddCommentView mView;
    private AddCommentModel mModel;

    public AddCommentPresenter(AddCommentView mView) {
        this.mView = mView;
        this.mModel = new AddCommentModel();
    }
    public void getDataResults(String access_code,String commentparentid,String newsid,String commentcontext,String userid,String commenttype,String touserid,String atuserids,String nickname,String portraiturl,String thumbnailurl){
        mView.showProgress();
        mModel.addComment(this,access_code,commentparentid,newsid,commentcontext,userid,commenttype,touserid,atuserids,nickname,portraiturl,thumbnailurl);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addComment(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure shows a message but does not call hideProgress.
        mView.showLoadFailMsg();
    }
}
