/*
 * Loads a page of interest entries for a user through GetInterestPageModel and delivers the
 * BaseBean-wrapped list of InterestPageEntity to GetInterestPageView. A call starts with
 * showProgress; success passes the data and then hides progress, and failure only shows the fail
 * message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.InterestPageEntity;
import com.bridazo.yanyuan.mvp.model.GetInterestPageModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetInterestPageView;

import java.util.List;

public class GetInterestPagePresenter implements OnLoadDataListener<BaseBean<List<InterestPageEntity>>> {

    private GetInterestPageView mView;
    private GetInterestPageModel mModel;

    public GetInterestPagePresenter(GetInterestPageView view) {
        this.mView = view;
        this.mModel = new GetInterestPageModel();
    }

    /**
     * The rownumber argument is a string that is passed to the model unchanged.
     */
    public void getDataResults(String userid, String access_code, String rownumber) {

        mView.showProgress();
        // The presenter hands itself over as the OnLoadDataListener, so the model's outcome comes
        // back through onSuccess or onFailure below.
        mModel.getInterestPage(this, userid, access_code, rownumber);
    }

    @Override
    public void onSuccess(BaseBean<List<InterestPageEntity>> datas) {

        mView.getInterestPage(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
