/*
 * Loads an income top list through GetIncomeTopModel and hands the list of IncomeEntity, inside a
 * BaseBean, to GetIncomeTopView. It mirrors the expense top-list presenter, with the same rownum,
 * access_code argument order.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;
import com.bridazo.yanyuan.mvp.model.GetIncomeTopModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetIncomeTopView;

import java.util.List;

public class GetIncomeTopPresenter implements OnLoadDataListener<BaseBean<List<IncomeEntity>>> {

    private GetIncomeTopView mView;
    private GetIncomeTopModel mModel;

    public GetIncomeTopPresenter(GetIncomeTopView view) {
        this.mView = view;
        this.mModel = new GetIncomeTopModel();
    }

    public void getDataResults(String rownum, String access_code) {

        mView.showProgress();
        mModel.getIncomeTopList(this, rownum, access_code);
    }

    @Override
    public void onSuccess(BaseBean<List<IncomeEntity>> datas) {

        // The view gets the data before hideProgress, so its handler runs while the progress
        // indicator is still up.
        mView.getIncomeTopList(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
