/*
 * Presenter that records a like on a comment: getDataResults shows progress and passes user id,
 * access code and comment id to the model, with itself as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.InsertCommentLikeModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.InsertCommentLikeView;

public class InsertCommentLikePresenter implements OnLoadDataListener<BaseBean> {

    private InsertCommentLikeView mView ;

    private InsertCommentLikeModel mModel ;

    public  InsertCommentLikePresenter(InsertCommentLikeView view) {

        mView = view ;

        mModel = new InsertCommentLikeModel() ;

    }

    public  void getDataResults(String userid,String access_code ,String commentid){
        mView.showProgress();

        mModel.insertCommentLike(this ,userid ,access_code ,commentid);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        mView.insertCommentLike(baseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        // Unlike the success path, failure hides progress without showing any message and without
        // calling insertCommentLike, so the view receives no result.
        mView.hideProgress();
    }
}
