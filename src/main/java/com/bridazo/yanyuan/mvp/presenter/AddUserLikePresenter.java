package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.AddUserLikeModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.AddUserLikeView;

/**
 * Presenter for adding a like. The page and rows paging values pass through unchanged to the
 * model.
 */
public class AddUserLikePresenter  implements OnLoadDataListener<BaseResults>{
    private AddUserLikeView mView;
    private AddUserLikeModel mModel;

    public AddUserLikePresenter(AddUserLikeView mView) {
        this.mView = mView;
        this.mModel = new AddUserLikeModel();
    }
    public void getDataResults(String tk,String apikey,String userid,String liked,String mold,String sort,String page,String rows){
        mView.showProgress();
        mModel.addUserLike(this,tk,apikey,userid,liked,mold,sort,page,rows);
    }
    @Override
    public void onSuccess(BaseResults data) {
        mView.addUserLike(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
