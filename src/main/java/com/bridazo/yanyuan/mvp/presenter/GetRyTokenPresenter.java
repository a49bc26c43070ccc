/*
 * Presenter that requests token info for a user: getDataResults raises progress and forwards the
 * request to the model, with itself as listener. The model's answer comes back via onSuccess,
 * which passes the TokenInfoBean wrapper to the view and then hides progress.
 */
package com.bridazo.yanyuan.mvp.presenter;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;
import com.bridazo.yanyuan.mvp.model.GetRyTokenModel;
import com.bridazo.yanyuan.mvp.model.OnLoadDataListener;
import com.bridazo.yanyuan.mvp.view.GetRyTokenView;

public class GetRyTokenPresenter  implements OnLoadDataListener<BaseBean<TokenInfoBean>> {

    private GetRyTokenView mView ;

    private GetRyTokenModel mModel ;

    public  GetRyTokenPresenter(GetRyTokenView view) {
        this.mView= view ;
        mModel =new GetRyTokenModel() ;
    }

    /**
     * Progress goes up before the call; access_code and the three user values go to the model unchanged.
     */
    public void getDataResults( String access_code, String userid, String nickname, String portraiturl) {

        mView.showProgress();

        mModel.getRyTokenModel(this,access_code ,userid ,nickname ,portraiturl);

    }

    @Override
    public void onSuccess(BaseBean<TokenInfoBean> tokenInfoBeanBaseBean) {

        mView.getRyToken(tokenInfoBeanBaseBean);

        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {

        // Failure shows only the load-fail message; hideProgress is not called on this path.
        mView.showLoadFailMsg();
    }
}
