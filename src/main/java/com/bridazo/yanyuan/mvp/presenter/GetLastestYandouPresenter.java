/*
 * Fetches the lastest yandou data through GetLastestYandouModel and passes the single
 * LastestYandouBean, wrapped in BaseBean, to GetLastestYandouView. Unlike the list presenters, the
 * payload is one object, not a list.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.model.GetLastestYandouModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;

public class GetLastestYandouPresenter implements OnLoadDataListener<BaseBean<LastestYandouBean>> {

    private GetLastestYandouView mView;
    private GetLastestYandouModel mModel;

    public GetLastestYandouPresenter(GetLastestYandouView view) {
        this.mView = view;
        this.mModel = new GetLastestYandouModel();
    }

    /**
     * Like the hottest top-list presenter, this identifies the caller by device_type and
     * device_token only.
     */
    public void getDataResults(String device_type, String device_token) {

        mView.showProgress();
        mModel.getLastestYandou(this, device_type, device_token);
    }

    @Override
    public void onSuccess(BaseBean<LastestYandouBean> datas) {

        mView.getLastestYandou(datas);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {

        mView.showLoadFailMsg();
    }
}
