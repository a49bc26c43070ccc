/*
 * Connects an AddUserLikeView to its own AddUserLikeModel for the like request, and passes itself
 * as the listener that receives the result.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddUserLikeModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddUserLikeView;

/**
 * Presenter for adding a like. The gender and yyid values pass through unchanged to the
 * model.
 */
public class AddUserLikePresenter  implements OnLoadDataListener<BaseResults>{
    private AddUserLikeView mView;
    private AddUserLikeModel mModel;

    public AddUserLikePresenter(AddUserLikeView mView) {
        this.mView = mView;
        this.mModel = new AddUserLikeModel();
    }
    /**
     * Shows progress first, then passes the eight strings by position; nickNAME and nickname are
     * separate parameters that differ only in case.
     */
    public void getDataResults(String userid,String nickNAME,String likeuser,String nickname,String portraiturl,String access_code,String gender,String yyid){
        mView.showProgress();
        mModel.addUserLike(this,userid,nickNAME,likeuser,nickname,portraiturl,access_code,gender,yyid);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addUserLike(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure only shows the message; progress is left as it was.
        mView.showLoadFailMsg();
    }
}
