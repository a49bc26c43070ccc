package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of PublishNews: calls the server through HttpData and hands the answer to the presenter.
 */
public class PublishNewsModel {

    /**
     * 发布动态: HttpData.publishNews; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void publishNews(final OnLoadDataListener<BaseResults> listener, String longitude, String latitude, String cityId, String[] images, String newsId, String address, String userId, String videoId, String content, String[] newstag, String percent, String videoUrl, String startTime, String endTime, String groupName, String vedio_thumb) {
        // Sixteen arguments: fourteen Strings and two String arrays. The order must follow
        // HttpData.publishNews, since swapping any two Strings, say startTime and endTime, still
        // compiles.
        HttpData.getInstance().publishNews(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseResults data) {
                // The reply is a BaseResults, not a BaseBean like most models here.
                listener.onSuccess(data);
            }
        }, longitude, latitude, cityId, images, newsId, address, userId, videoId, content, newstag, percent, videoUrl, startTime, endTime, groupName, vedio_thumb);
    }
}
