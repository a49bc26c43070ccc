/*
 * Loads a page of news as a list of FirstPageResults through GetNewsFirstPageModel and passes it
 * to GetNewsFirstPageView.getNewsFirstPage, the same view method the good-button record presenter
 * uses. Progress is shown for the request and hidden after a successful delivery.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.model.GetNewsFirstPageModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;

import java.util.List;

public class GetNewsFirstPagePresenter implements OnLoadDataListener<BaseBean<List<FirstPageResults>>> {

    private GetNewsFirstPageView mView;
    private GetNewsFirstPageModel mModel;

    public GetNewsFirstPagePresenter(GetNewsFirstPageView view) {
        this.mView = view;
        this.mModel = new GetNewsFirstPageModel();
    }

    /**
     * rownumber comes first here, while the interest and favo presenters take it last; the final
     * modifiers only stop reassignment inside this method.
     */
    public void getDataResults(final String rownumber, final String userid, String access_code) {

        mView.showProgress();
        // access_code goes to the model with no change.
        mModel.getNewsFirstPage(this, rownumber, userid, access_code);
    }

    @Override
    public void onSuccess(BaseBean<List<FirstPageResults>> datas) {

        mView.getNewsFirstPage(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
