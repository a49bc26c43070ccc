package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of ClickGoodButton: calls the server through HttpData and hands the answer to the presenter.
 */
public class ClickGoodButtonModel {

    /**
     * 点赞: HttpData.clickGoodButton; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void clickGoodButton(final OnLoadDataListener<BaseResults> listener, String userid, String newsid, String access_code, String nickname, String touserid) {
        // Here access_code is third and touserid last. Copying the argument list from
        // clickFavoButton would misplace them without a compile error.
        HttpData.getInstance().clickGoodButton(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                // Only onNext reaches onSuccess; completion alone produces no callback.
                listener.onSuccess(data);
            }
        }, userid, newsid, access_code, nickname, touserid);
    }
}
