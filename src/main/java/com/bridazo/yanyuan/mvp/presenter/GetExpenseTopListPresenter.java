/*
 * Loads an expense top list through GetExpenseTopListModel and delivers the list of
 * ExpenseTopEntity, wrapped in BaseBean, to GetExpenseTopListView. The presenter registers itself
 * as the model's listener; success delivers the data and then hides progress, and failure shows
 * the fail message.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;
import com.bridazo.yanyuan.mvp.model.GetExpenseTopListModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetExpenseTopListView;

import java.util.List;

public class GetExpenseTopListPresenter implements OnLoadDataListener<BaseBean<List<ExpenseTopEntity>>> {

    private GetExpenseTopListView mView;
    private GetExpenseTopListModel mModel;

    public GetExpenseTopListPresenter(GetExpenseTopListView view) {
        this.mView = view;
        this.mModel = new GetExpenseTopListModel();
    }

    /**
     * rownum stays a String and is not parsed here, so its format is whatever the model expects.
     */
    public void getDataResults(String rownum, String access_code) {

        mView.showProgress();
        mModel.getExpenseTopList(this, rownum, access_code);
    }

    @Override
    public void onSuccess(BaseBean<List<ExpenseTopEntity>> datas) {

        mView.getExpenseTopList(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
