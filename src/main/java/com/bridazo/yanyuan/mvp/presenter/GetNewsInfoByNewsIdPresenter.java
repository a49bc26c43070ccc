/*
 * Presenter that loads one news item's details: getDataResults shows progress and hands the model
 * five request strings plus itself as the OnLoadDataListener, so the model's reply comes back
 * through onSuccess or onFailure.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewsInfoResults;
import com.bridazo.yanyuan.mvp.model.GetNewsInfoByNewsIdModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetNewsInfoByNewsIdView;

public class GetNewsInfoByNewsIdPresenter implements OnLoadDataListener<BaseBean<NewsInfoResults>> {

    private GetNewsInfoByNewsIdView mView;
    private GetNewsInfoByNewsIdModel mModel;

    public GetNewsInfoByNewsIdPresenter(GetNewsInfoByNewsIdView view) {
        this.mView = view;
        mModel = new GetNewsInfoByNewsIdModel();
    }

    public void getDataResults(  String pageStart, String pageEnd, String cId,String tab, String newId){
        mView.showProgress();
        mModel.getNewsInfoByNewsId(this, pageStart, pageEnd, cId ,tab ,newId);
    }

    @Override
    public void onSuccess(BaseBean<NewsInfoResults> newsInfoResultsBaseBean) {
        // The view gets the result before the progress indicator is hidden; onFailure below shows
        // the failure message and does not call hideProgress.
        mView.getNewsInfoByNewsId(newsInfoResultsBaseBean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        mView.showLoadFailMsg();
    }
}
