/*
 * Passes sixteen request values, two of them string arrays, to PublishNewsModel.publishNews and
 * shows the BaseResults reply on PublishNewsView. Progress is shown before the call, and a
 * successful reply is delivered before progress is hidden.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.PublishNewsModel;
import com.bridazo.yanyuan.mvp.view.PublishNewsView;

public class PublishNewsPresenter implements OnLoadDataListener<BaseResults> {
    private PublishNewsView mView;
    private PublishNewsModel mModel;

    public PublishNewsPresenter(PublishNewsView view) {
        mView = view;
        mModel = new PublishNewsModel();
    }


    /**
     * The arguments are forwarded by position in the same order, so swapping two String parameters
     * here or in a caller would not be caught by the compiler.
     */
    public void getDataResults(String intime, String lng, String phoneNumber, String[] images, String nickName,
                               String sex, String minTime, String headImg, String picture, String[] flags,
                               String channelId, String type, String id, String userName, String appkey, String channelldStr) {
        mView.showProgress();
        mModel.publishNews(this, intime, lng, phoneNumber, images, nickName, sex, minTime, headImg, picture, flags, channelId,
                type, id, userName, appkey, channelldStr);

    }


    @Override
    public void onSuccess(BaseResults data) {
        mView.publishNews(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
