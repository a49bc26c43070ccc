/*
 * Fetches the hottest top list through GetHottestTopListModel and passes the BaseBean-wrapped list
 * of HottestTopEntity to GetHottestTopListView. Progress is shown for the request and hidden after
 * a successful delivery.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;
import com.bridazo.yanyuan.mvp.model.GetHottestTopListModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetHottestTopListView;

import java.util.List;

public class GetHottestTopListPresenter implements OnLoadDataListener<BaseBean<List<HottestTopEntity>>>{
	
	private GetHottestTopListView mView;
	private GetHottestTopListModel mModel;
	
	public GetHottestTopListPresenter(GetHottestTopListView view) {
		
		this.mView = view;
		this.mModel = new GetHottestTopListModel();
	}
	
	/**
	 * Only device_type and device_token identify the caller; no userid or access_code is sent.
	 */
	public void getDataResults(String device_type, String device_token){
		
		mView.showProgress();
		mModel.getHottestTopList(this, device_type, device_token);
	}
	
	@Override
	public void onSuccess(BaseBean<List<HottestTopEntity>> datas) {
		
		mView.getHottestTopList(datas);
		mView.hideProgress();
	}
	
	@Override
	public void onFailure(Throwable e) {
		
		mView.showLoadFailMsg();
	}
}
