package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of ClickFavoButton: calls the server through HttpData and hands the answer to the presenter.
 */
public class ClickFavoButtonModel {

    /**
     * 收藏: HttpData.clickFavoButton; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void clickFavoButton(final OnLoadDataListener<BaseResults> listener, String userid, String nickname, String newsid, String toid, String access_code) {
        // Five Strings go by position. toid sits between newsid and access_code, which differs
        // from the order clickGoodButton uses.
        HttpData.getInstance().clickFavoButton(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The failure goes straight to the presenter, and no retry happens here.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, userid, nickname, newsid, toid, access_code);
    }
}
