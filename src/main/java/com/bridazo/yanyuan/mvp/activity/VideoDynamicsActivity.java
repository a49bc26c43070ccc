/*
 * Shows the logged-in user's private videos in a two-column grid, ten per page, each cell showing
 * the video's preview picture. Paging uses rownumber as the offset of the next request and
 * pageNum, the size of the last page, to decide when there is no more data; isClear tells the
 * reply handler whether to replace or append. The upload button picks one video, saves its first
 * frame as a JPEG, and uploads the video and then the frame through OssUploader. The resulting
 * URLs are recorded with UploadPrivatePicPresenter, and the list is reloaded after success.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.SelectPrivateVedioEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.SelectPrivateVedioPresenter;
import com.bridazo.yanyuan.mvp.presenter.UploadPrivatePicPresenter;
import com.bridazo.yanyuan.mvp.view.SelectPrivateVedioView;
import com.bridazo.yanyuan.mvp.view.UploadPrivatePicView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频: the logged-in user's private videos in a two-column grid, ten a page, each shown by its
 * preview picture. "上传" picks one video, uploads it with its first frame as preview picture to
 * OSS and records it through UploadPrivatePicPresenter (datatype "2"); the list is then loaded
 * again from the start.
 */
public class VideoDynamicsActivity extends BaseActivity implements SelectPrivateVedioView, UploadPrivatePicView {

    /**
     * Page size. The footer's refreshComplete uses it, and a page shorter than this marks the end
     * of the list.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_VIDEO = 188;

    private ImageView ivBack;
    private TextView tvTitle, tvUpload;
    private LRecyclerView mRecyclerView;
    private PrivateVideoAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private final List<SelectPrivateVedioEntity> dataList = new ArrayList<>();
    private SelectPrivateVedioPresenter selectPrivateVedioPresenter;
    private UploadPrivatePicPresenter uploadPrivatePicPresenter;
    private OssUploader ossUploader;
    private UserInfoEntity userInfoEntity;
    /**
     * Read once in findViewById and sent with every list and record request.
     */
    private String access_code;
    /**
     * Offset for the next page request: always the number of items already in dataList, so after
     * pages of 10 and 10 it is 20.
     */
    private int rownumber = 0;
    /**
     * Item count of the last page received; 0 until the first reply arrives.
     */
    private int pageNum = 0;
    /**
     * When true, the next list reply replaces dataList instead of appending; reload sets it and
     * onLoadMore clears it.
     */
    private boolean isClear = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_dynamics);
    }

    @Override
    protected void findViewById() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvUpload = findViewById(R.id.tv_confirm);
        mRecyclerView = findViewById(R.id.list);
        tvTitle.setText("我的视频");
        tvUpload.setText("上传");
        access_code = (String) SPUtils.get(this, "access_code", "");
        // The stored user_info JSON is parsed once; its userid is used for every request below.
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        selectPrivateVedioPresenter = new SelectPrivateVedioPresenter(this);
        uploadPrivatePicPresenter = new UploadPrivatePicPresenter(this);
        ossUploader = new OssUploader(this);

        mDataAdapter = new PrivateVideoAdapter(this);
        // The adapter gets the same list instance that selectPrivateVedio fills.
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        // Two columns of staggered cells, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Footer texts for loading, end of data and network failure.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery restricted to videos with single selection; the pick comes
                // back to onActivityResult under REQUEST_VIDEO.
                PictureSelector.create(VideoDynamicsActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(REQUEST_VIDEO);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A short last page means the server has nothing more. Example: after pages of 10
                // and 4, pageNum is 4, so the footer shows no more and no request is made.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // Load-more replies are appended to the current list.
                    isClear = false;
                    selectPrivateVedioPresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(rownumber));
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // First load: rownumber is 0 and isClear false, so the first page is appended to the empty
        // list.
        selectPrivateVedioPresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(rownumber));
    }

    private void reload() {
        // Resetting the offset and setting isClear makes the reply replace the whole list with the
        // first page.
        rownumber = 0;
        isClear = true;
        selectPrivateVedioPresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (resultCode != RESULT_OK || requestCode != REQUEST_VIDEO) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        final String video = medias.get(0).getPath();
        // Runs before the upload starts; it returns null when no frame could be saved.
        final String face = firstFrame(video);
        showLoadingDialog();
        // The video is uploaded first. The frame is uploaded only after it succeeds, so a failed
        // video upload never sends the frame.
        ossUploader.upload(Collections.singletonList(video), "PrivateVideo/", ".mp4", new OssUploader.Callback() {
            @Override
            public void onUploaded(final List<String> videoUrls) {
                // No frame means the video is recorded with an empty preview picture.
                if (face == null) {
                    record(videoUrls.get(0), "");
                    return;
                }
                ossUploader.upload(Collections.singletonList(face), "PrivateVideo/", ".jpg", new OssUploader.Callback() {
                    @Override
                    public void onUploaded(List<String> faceUrls) {
                        record(videoUrls.get(0), faceUrls.get(0));
                    }

                    @Override
                    public void onUploadFailed() {
                        // A failed frame upload still records the video, with an empty preview
                        // picture, so the uploaded video is not lost.
                        record(videoUrls.get(0), "");
                    }
                });
            }

            @Override
            public void onUploadFailed() {
                // Only a failed video upload stops the flow; the dialog is closed here because no
                // record call, and so no uploadPrivatePic, will follow.
                hideLoadingDialog();
                showToast("上传失败，请重试");
            }
        });
    }

    private void record(String videoUrl, String picture) {
        // Records one video URL with datatype "2" and the preview picture URL; the reply arrives
        // in uploadPrivatePic.
        uploadPrivatePicPresenter.getDataResults(userInfoEntity.getUserid(), new String[]{videoUrl},
                new String[]{"1"}, "2", access_code, picture);
    }

    /** The video's first frame saved as a JPEG under the Extract folder, or null. */
    private String firstFrame(String path) {
        // getFrameAtTime(0) takes the frame nearest the start of the video. The bitmap is written
        // as JPEG at quality 90 to a file named by the current time in milliseconds, so two saves
        // seldom collide.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File dir = new File(Environment.getExternalStorageDirectory() + "/Extract");
            // The mkdirs result is ignored; if the folder cannot be made, opening the stream
            // throws and the method returns null.
            dir.mkdirs();
            File file = new File(dir, "private-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                // release is wrapped separately so a failure while releasing cannot replace the
                // return value or throw out of the method.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void selectPrivateVedio(BaseBean<List<SelectPrivateVedioEntity>> baseBean) {
        // Called first so the refresh header and load-more footer stop in both the success and the
        // error case.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if ("1".equals(baseBean.getSuccess())) {
            if (isClear) {
                dataList.clear();
            }
            // A missing result counts as an empty page, so pageNum becomes 0 and the next
            // load-more reports no more.
            List<SelectPrivateVedioEntity> page = baseBean.getResult() == null ? new ArrayList<SelectPrivateVedioEntity>() : baseBean.getResult();
            dataList.addAll(page);
            pageNum = page.size();
            // Example: a reload that returns 10 items gives rownumber 10; a following page of 3
            // gives 13 and pageNum 3.
            rownumber = dataList.size();
            mDataAdapter.setDataList(dataList);
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void uploadPrivatePic(BaseResults results) {
        // Closes the dialog opened in onActivityResult on both success and failure.
        hideLoadingDialog();
        if ("1".equals(results.getSuccess())) {
            showToast("上传成功");
            // Reloads from offset 0 so the new video appears in a fresh first page.
            reload();
        } else {
            showToast(results.getErrmsg());
        }
    }

    /** A private video cell: its preview picture with the video marker. */
    private static class PrivateVideoAdapter extends ListBaseAdapter<SelectPrivateVedioEntity> {

        PrivateVideoAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_photo_dynamic;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            SelectPrivateVedioEntity item = mDataList.get(position);
            FrameLayout fl = holder.getView(R.id.fl);
            ImageView ivThumb = holder.getView(R.id.iv_thumb);
            ImageView ivVideo = holder.getView(R.id.iv_video);
            // The cell's height is three quarters of the screen width in pixels, e.g. 810 for a
            // 1080-pixel-wide screen.
            fl.getLayoutParams().height = ToolsUtil.getAndroiodScreenPropertyPxWidth(mContext) * 3 / 4;
            // The video marker is always shown because every item in this list is a video.
            ivVideo.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads the preview picture center-cropped, caching both the source and the resized
            // image on disk; a failed or empty picture shows the default portrait image.
            Glide.with(mContext).load(item.getPicture()).apply(options).into(ivThumb);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // Shared by both presenters' failures: it closes the upload dialog and stops the list's
        // refresh or load-more indicator.
        hideLoadingDialog();
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }
}
