package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bridazo.yanyuan.data.retrofit.RetrofitUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the files of the publishing and album screens to the app's OSS bucket, one after
 * another, with the same client settings as ReleaseVideoActivity. The yanyuan.api setting, when
 * set, takes the place of the OSS endpoint (the API server stand-in also takes the uploads).
 * The callback runs on the UI thread with the public URL of each uploaded file, in order.
 */
class OssUploader {

    /**
     * Base address used when the yanyuan.api property is unset or empty.
     */
    static final String ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";
    static final String BUCKET = "woyaoyue1221";

    /**
     * Each upload call ends in exactly one of these two methods, run on the UI thread.
     */
    interface Callback {
        void onUploaded(List<String> urls);

        void onUploadFailed();
    }

    private final Activity activity;
    private final OSS oss;

    OssUploader(Activity activity) {
        this.activity = activity;
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connect and read timeouts; a failed request is retried up to twice more before
        // onFailure.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(activity.getApplicationContext(), endpoint(), credentialProvider, conf);
    }

    /** The OSS endpoint: the yanyuan.api setting when set, else the app's own. */
    static String endpoint() {
        // Read once, when the client is built, so a later change of the property does not affect
        // an existing uploader.
        String api = System.getProperty(RetrofitUtils.API_PROPERTY);
        return TextUtils.isEmpty(api) ? ENDPOINT : api;
    }

    /** The public URL of an uploaded object key. */
    String publicUrl(String key) {
        return oss.presignPublicObjectURL(BUCKET, key);
    }

    /**
     * Uploads the files under folder/ with keys of the device id, the time and suffix, e.g.
     * "Picture/" and ".jpg". Missing files fail the whole upload.
     */
    void upload(List<String> paths, final String folder, final String suffix, final Callback callback) {
        // Copied so a caller changing its list mid-upload cannot shift the indexes below.
        next(new ArrayList<>(paths), 0, folder, suffix, new ArrayList<String>(), callback);
    }

    private void next(final List<String> paths, final int index, final String folder, final String suffix,
                      final List<String> urls, final Callback callback) {
        // An empty path list reports success at once with an empty URL list.
        if (index >= paths.size()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onUploaded(urls);
                }
            });
            return;
        }
        String path = paths.get(index);
        // Checked just before each file, so files ahead of a missing one are already in the bucket
        // when the failure is reported, and their URLs are dropped.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            fail(callback);
            return;
        }
        // The index keeps keys apart when getTime returns the same value for two files, e.g.
        // "Picture/<device>-<time>-0.jpg" and "...-1.jpg".
        final String key = folder + ToolsUtil.getDeviceId(activity) + "-" + ToolsUtil.getTime() + "-" + index + suffix;
        PutObjectRequest put = new PutObjectRequest(BUCKET, key, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Runs on an SDK thread. The next put starts only from here, so one file is in
                // flight at a time and urls is filled in path order.
                urls.add(publicUrl(key));
                next(paths, index + 1, folder, suffix, urls, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                }
                // Any failure ends the chain; the remaining files are not tried.
                fail(callback);
            }
        });
    }

    private void fail(final Callback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed();
            }
        });
    }
}
