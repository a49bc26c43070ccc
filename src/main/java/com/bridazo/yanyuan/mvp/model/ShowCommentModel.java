package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ShowComment;

import java.util.List;

import rx.Observer;

/**
 * Model of ShowComment: calls the server through HttpData and hands the answer to the presenter.
 */
public class ShowCommentModel {

    /**
     * 查询评论: HttpData.showComment; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void showComment(final OnLoadDataListener<BaseBean<List<ShowComment>>> listener, String newsid, String access_code, String rownumber, String userid) {
        // Four Strings go in the order newsid, access_code, rownumber, userid. userid comes last
        // here, so copying another model's order would misplace it.
        HttpData.getInstance().showComment(new Observer<BaseBean<List<ShowComment>>>() {
            @Override
            public void onCompleted() {
            }

            // onError ends the stream, so no onSuccess follows onFailure.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<ShowComment>> data) {
                listener.onSuccess(data);
            }
        }, newsid, access_code, rownumber, userid);
    }
}
