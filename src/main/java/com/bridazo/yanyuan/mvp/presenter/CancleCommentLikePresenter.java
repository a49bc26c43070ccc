/*
 * Cancels a comment like through its own CancleCommentLikeModel for a CancleCommentLikeView.
 * getDataResults shows progress and passes userid, access_code and commentid with itself as the
 * listener, and onSuccess delivers the result before hiding progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.CancleCommentLikeModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.CancleCommentLikeView;

public class CancleCommentLikePresenter  implements OnLoadDataListener<BaseBean>{
    private CancleCommentLikeView mView;
    private CancleCommentLikeModel mModel;

    public CancleCommentLikePresenter(CancleCommentLikeView mView) {
        this.mView = mView;
        this.mModel = new CancleCommentLikeModel();
    }
    public void getDataResults(String userid,String access_code,String commentid){
        mView.showProgress();
        mModel.cancleCommentLike(this,userid,access_code,commentid);
    }
    @Override
    public void onSuccess(BaseBean data) {
        mView.cancleCommentLike(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure hides progress and shows no message, unlike the other presenters here.
        mView.hideProgress();
    }
}
