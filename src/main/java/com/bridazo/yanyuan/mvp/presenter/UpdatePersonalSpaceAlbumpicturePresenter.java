/*
 * Updates a user's space album picture. getDataResults shows progress and passes the access code,
 * user id and albumpicture string to an UpdatePersonalSpaceAlbumpictureModel, with this presenter
 * as listener for a plain BaseResults reply.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UpdatePersonalSpaceAlbumpictureModel;
import com.bridazo.yanyuan.mvp.view.UpdatePersonalSpaceAlbumpictureView;

public class UpdatePersonalSpaceAlbumpicturePresenter  implements OnLoadDataListener<BaseResults>{

    private UpdatePersonalSpaceAlbumpictureView mView;
    private UpdatePersonalSpaceAlbumpictureModel mModel;
    public UpdatePersonalSpaceAlbumpicturePresenter(UpdatePersonalSpaceAlbumpictureView mView) {
        this.mView = mView;
        mModel=new UpdatePersonalSpaceAlbumpictureModel();
    }

    public void getDataResults(String access_code, String userid, String albumpicture) {
        mView.showProgress();
        mModel.updatePersonalSpaceAlbumpicture(this,access_code,userid,albumpicture);

    }

    @Override
    public void onSuccess(BaseResults results) {
        // The view receives the BaseResults first, then progress is hidden. The failure path below
        // calls only showLoadFailMsg and leaves hideProgress uncalled.
        mView.updatePersonalSpaceAlbumpicture(results);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
