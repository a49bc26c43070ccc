/*
 * Requests a list of DynamicMessageBean for a user from SelectJiGuangInfoModel and shows it on
 * JiGuangMessageView. The presenter is the model's callback target: getDataResults shows progress,
 * and the matching onSuccess passes the whole BaseBean to the view before hiding progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.SelectJiGuangInfoModel;
import com.bridazo.yanyuan.mvp.view.JiGuangMessageView;

import java.util.List;

public class JiGuangMessagePresenter implements OnLoadDataListener<BaseBean<List<DynamicMessageBean>>> {
    private JiGuangMessageView mView;
    private SelectJiGuangInfoModel mModel;

    public JiGuangMessagePresenter(JiGuangMessageView view) {
        mView = view;
        mModel = new SelectJiGuangInfoModel();
    }


    /**
     * The three strings go to the model in the same order, userid first and type last.
     */
    public void getDataResults(String userid, String access_code, String type) {
        mView.showProgress();
        mModel.selectJiGuangInfoModel(this, userid, access_code, type);

    }


    @Override
    public void onSuccess(BaseBean<List<DynamicMessageBean>> data) {
        mView.getMessageInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
