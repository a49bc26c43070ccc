/*
 * Reads the post fields and file lists from the launch intent, shows them, and previews the cover
 * from the uploaded cover key or else the first local video frame. publish checks in turn the
 * in-flight flag, a non-empty selectList, the static Constant.isRelease flag and a cover. It then
 * maps each selectList entry to a public URL through ossUploader and pairs it with the
 * height-to-width ratio of the local file at the same index before calling the presenter. The
 * presenter answers through publishNews or showLoadFailMsg, and both clear the publishing flag and
 * the loading dialog.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.PublishNewsPresenter;
import com.bridazo.yanyuan.mvp.view.PublishNewsView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Last step of a video post: shows what ReleaseVideoActivity hands over (the uploaded object keys
 * in "selectList", the local files in "localList", "newstags", "freetolook", "costlook",
 * "remark" and the cover key "upFace") and publishes it through PublishNewsPresenter once the
 * uploads are done (Constant.isRelease). RESULT_OK tells ReleaseVideoActivity to close too.
 */
public class VideoPreviewActivity extends BaseActivity implements PublishNewsView {

    private ImageView iv_back, iv_face;
    private TextView tv_title, tv_confirm, tv_remark, tv_video_tag, tv_free_num, tv_price_video;

    /**
     * Index-aligned with localList: entry i is passed to publicUrl, and localList entry i is the
     * file read for its ratio.
     */
    private ArrayList<String> selectList;
    private ArrayList<String> localList;
    private String newstags, freetolook, costlook, remark, upFace;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    private PublishNewsPresenter publishNewsPresenter;
    private OssUploader ossUploader;
    /**
     * Blocks a second request while one is pending; cleared on either presenter callback.
     */
    private boolean publishing = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_preview);
    }

    @Override
    protected void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        iv_face = findViewById(R.id.iv_face);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_remark = findViewById(R.id.tv_remark);
        tv_video_tag = findViewById(R.id.tv_video_tag);
        tv_free_num = findViewById(R.id.tv_free_num);
        tv_price_video = findViewById(R.id.tv_price_video);
        tv_title.setText("预览");
        // The presenter reports back through this activity's PublishNewsView methods.
        publishNewsPresenter = new PublishNewsPresenter(this);
        ossUploader = new OssUploader(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    protected void processLogic() {
        access_code = (String) SPUtils.get(this, "access_code", "");
        // Stored user JSON; publish reads the user id, nickname and portrait from it.
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        selectList = getIntent().getStringArrayListExtra("selectList");
        localList = getIntent().getStringArrayListExtra("localList");
        // text turns missing extras into empty strings, so later isEmpty checks and setText always
        // get a non-null value.
        newstags = text(getIntent().getStringExtra("newstags"));
        freetolook = text(getIntent().getStringExtra("freetolook"));
        costlook = text(getIntent().getStringExtra("costlook"));
        remark = text(getIntent().getStringExtra("remark"));
        upFace = text(getIntent().getStringExtra("upFace"));
        tv_remark.setText(remark);
        tv_video_tag.setText(newstags);
        // Empty counts display as 0, the same default publish sends.
        tv_free_num.setText(TextUtils.isEmpty(freetolook) ? "0" : freetolook);
        tv_price_video.setText(TextUtils.isEmpty(costlook) ? "0" : costlook);
        if (!TextUtils.isEmpty(upFace)) {
            // the cover chosen on VideoFaceChooseActivity, already uploaded
            Glide.with(this).load(ossUploader.publicUrl(upFace)).into(iv_face);
        } else if (localList != null && !localList.isEmpty()) {
            // Fallback preview only; publish still refuses to run without upFace.
            Bitmap frame = firstFrame(localList.get(0));
            if (frame != null) {
                iv_face.setImageBitmap(frame);
            }
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Frame at time 0 with the retriever's default option, or null when the file can't be opened.
     */
    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Height over width of the video, "1" when unknown. */
    private static String videoRate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A non-positive width would divide by zero, so it falls back to 1; e.g. width 1080
            // and height 1920 give 1920/1080 as a float, "1.7777778".
            if (TextUtils.isEmpty(w) || TextUtils.isEmpty(h) || Float.parseFloat(w) <= 0) {
                return "1";
            }
            return String.valueOf(Float.parseFloat(h) / Float.parseFloat(w));
        } catch (RuntimeException e) {
            return "1";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void publish() {
        if (publishing) {
            return;
        }
        if (selectList == null || selectList.isEmpty()) {
            showToast("请先选择视频");
            return;
        }
        // The uploads started on ReleaseVideoActivity set isRelease when they are all done.
        if (!Constant.isRelease) {
            showToast("视频上传中，请稍候");
            return;
        }
        // The cover must already be uploaded, because only its public URL is sent.
        if (TextUtils.isEmpty(upFace)) {
            showToast("请选择封面");
            return;
        }
        List<String> urls = new ArrayList<>();
        List<String> rates = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            urls.add(ossUploader.publicUrl(selectList.get(i)));
            // An entry with no local file at the same index gets ratio 1.
            rates.add(localList != null && localList.size() > i ? videoRate(localList.get(i)) : "1");
        }
        // Set before the call so further taps are ignored until a callback clears it.
        publishing = true;
        showLoadingDialog();
        // rates.get(0) cannot fail because selectList was checked non-empty, so the loop added at
        // least one ratio; empty free and paid counts go out as 0, as on screen.
        publishNewsPresenter.getDataResults(access_code, userInfoEntity.getUserid(), "2",
                urls.toArray(new String[0]), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(),
                ossUploader.publicUrl(upFace), remark, rates.toArray(new String[0]), "", "", rates.get(0),
                TextUtils.isEmpty(freetolook) ? "0" : freetolook, TextUtils.isEmpty(costlook) ? "0" : costlook, newstags);
    }

    @Override
    public void publishNews(BaseResults results) {
        publishing = false;
        hideLoadingDialog();
        // Only a success value of "1" counts: the caller then receives RESULT_OK and this screen
        // closes; otherwise the server message is shown, and publishing is already cleared so the
        // user may retry.
        if ("1".equals(results.getSuccess())) {
            showToast("发布成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Progress is shown with the loading dialog in publish instead, so these stay empty.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // Cleared so the user can tap publish again after a network failure.
        publishing = false;
        hideLoadingDialog();
        showToast("发布失败，请检查网络");
    }
}
