package com.bridazo.yanyuan.mvp.model;

import com.bridazo.yanyuan.data.httpData.HttpData;
import com.bridazo.yanyuan.mvp.entity.BaseResults;

import rx.Observer;

/**
 * Model of UploadPrivatePic: calls the server through HttpData and hands the answer to the presenter.
 */
public class UploadPrivatePicModel {

    /**
     * 上传私密照片: HttpData.uploadPrivatePic; the answer goes to listener.onSuccess, a failure to listener.onFailure.
     */
    public void uploadPrivatePic(final OnLoadDataListener<BaseResults> listener, String userid, String[] newsinfo, String[] picturerate, String datatype, String access_code, String picture) {
        // newsinfo and picturerate are arrays and the rest are Strings. The compiler catches an
        // array swapped with a String, but not two Strings swapped.
        HttpData.getInstance().uploadPrivatePic(new Observer<BaseResults>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // BaseResults reaches onSuccess unchecked.
            @Override
            public void onNext(BaseResults data) {
                listener.onSuccess(data);
            }
        }, userid, newsinfo, picturerate, datatype, access_code, picture);
    }
}
