package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddCommentModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddCommentView;

/**
 * Presenter that posts a comment. The model receives its eleven string arguments in the same order
 * they are passed here.
 */
public class AddCommentPresenter implements OnLoadDataListener<BaseResults>{
    private AddCommentView mView;
    private AddCommentModel mModel;

    public AddCommentPresenter(AddCommentView mView) {
        this.mView = mView;
        this.mModel = new AddCommentModel();
    }
    public void getDataResults(String token,String apikey,String userid,String channelId,String picId,String code,String content,String channel,String ischapter,String sort,String ischildren){
        mView.showProgress();
        mModel.addComment(this,token,apikey,userid,channelId,picId,code,content,channel,ischapter,sort,ischildren);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addComment(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
