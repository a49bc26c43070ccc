package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of AddComment: calls the server through HttpData and hands the answer to the presenter.
 */
public class AddCommentModel {

    /**
     * 发表评论或回复: HttpData.addComment; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void addComment(final OnLoadDataListener<BaseResults> listener, String access_code, String commentparentid, String newsid, String commentcontext, String userid, String commenttype, String touserid, String atuserids, String nickname, String portraiturl, String thumbnailurl) {
        // A new Observer for each call. onCompleted does nothing, and the answer arrives through
        // onNext alone.
        HttpData.getInstance().addComment(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // listener must not be null: onError and onNext both call it unchecked.
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, access_code, commentparentid, newsid, commentcontext, userid, commenttype, touserid, atuserids, nickname, portraiturl, thumbnailurl);
    }
}
