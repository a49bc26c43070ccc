/*
 * Submits user attestation pictures. getDataResults shows progress and forwards the user id, two
 * attestation picture strings and the access code, in that order, to an
 * UpdateUserAttestationModel, with this presenter as listener.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.model.UpdateUserAttestationModel;
import com.bridazo.yanyuan.mvp.view.UpdateUserAttestationView;

/**
 * The listener is implemented with a raw BaseBean, so onSuccess gets the bean with no type
 * argument and no compile-time payload type.
 */
public class UpdateUserAttestationPresenter implements OnLoadDataListener<BaseBean> {

    private UpdateUserAttestationView mView;
    private UpdateUserAttestationModel mModel;
    public UpdateUserAttestationPresenter(UpdateUserAttestationView mView) {
        this.mView = mView;
        mModel=new UpdateUserAttestationModel();
    }

    public void getDataResults(String userid, String attestationpicture1, String attestationpicture2, String access_code) {
        mView.showProgress();
        mModel.updateUserAttestation(this,userid,attestationpicture1,attestationpicture2,access_code);

    }

    @Override
    public void onSuccess(BaseBean bean) {
        mView.updateUserAttestation(bean);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
