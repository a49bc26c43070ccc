/*
 * Uploads private picture data. getDataResults shows progress and passes the user id, the newsinfo
 * and picturerate arrays, datatype, access code and picture to an UploadPrivatePicModel, with this
 * presenter as listener. The reply is a BaseResults handed to the view.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UploadPrivatePicModel;
import com.bridazo.yanyuan.mvp.view.UploadPrivatePicView;

public class UploadPrivatePicPresenter implements OnLoadDataListener<BaseResults> {
    private UploadPrivatePicView mView;
    private UploadPrivatePicModel mModel;
    public UploadPrivatePicPresenter(UploadPrivatePicView mView) {
        this.mView = mView;
        mModel=new UploadPrivatePicModel();
    }

    /**
     * The newsinfo and picturerate arrays go to the model as parallel arrays, so their order
     * should match.
     */
    public void getDataResults(String userid, String[] newsinfo, String[] picturerate, String datatype, String access_code, String picture) {
        mView.showProgress();
        mModel.uploadPrivatePic(this,userid,newsinfo,picturerate,datatype,access_code,picture);

    }

    @Override
    public void onSuccess(BaseResults results) {
        mView.uploadPrivatePic(results);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure calls only showLoadFailMsg. hideProgress is not called, and the Throwable is not
        // passed on.
        mView.showLoadFailMsg();
    }
}
