/*
 * Pages are fetched through SelectPrivatePicPresenter, whose replies land in selectPrivatePic.
 * rownumber is the offset sent with each request, pageNum is the size of the last reply, and
 * isClear chooses between replacing and appending. After the gallery returns, each chosen
 * picture's path and height-to-width ratio are collected. The files go to OssUploader, and the
 * resulting URLs with the ratios are passed to UploadPrivatePicPresenter, whose answer in
 * uploadPrivatePic triggers reload. findViewById creates the presenters and the uploader, so
 * setListener and processLogic depend on it having run first.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bridazo.yanyuan.mvp.adapter.SelectPrivatePicAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.SelectPrivatePicPresenter;
import com.bridazo.yanyuan.mvp.presenter.UploadPrivatePicPresenter;
import com.bridazo.yanyuan.mvp.view.SelectPrivatePicView;
import com.bridazo.yanyuan.mvp.view.UploadPrivatePicView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私照: the logged-in user's private pictures in a two-column grid, ten a page. "上传" picks up to
 * nine pictures, uploads them to OSS and records them through UploadPrivatePicPresenter; the
 * list is then loaded again from the start.
 */
public class PictureDynamicsActivity extends BaseActivity implements SelectPrivatePicView, UploadPrivatePicView {

    /**
     * Page size, passed to refreshComplete and compared with the last reply's size to decide
     * whether more pages exist; for example, a reply with 7 entries is under 10, so the next
     * load-more stops.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Request code for the gallery; onActivityResult ignores any other code.
     */
    private static final int REQUEST_PICTURES = 188;

    private ImageView ivBack;
    private TextView tvTitle, tvUpload;
    private LRecyclerView mRecyclerView;
    SelectPrivatePicAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private final List<SelectPrivatePicEntity> dataList = new ArrayList<>();
    private SelectPrivatePicPresenter selectPrivatePicPresenter;
    private UploadPrivatePicPresenter uploadPrivatePicPresenter;
    private OssUploader ossUploader;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * Offset of the next page, kept equal to dataList.size() after each reply; after two full
     * pages it is 20.
     */
    private int rownumber = 0;
    /**
     * Size of the last reply; it starts at 0, so a load-more before the first reply marks the list
     * as ended.
     */
    private int pageNum = 0;
    /**
     * True when the next reply should replace the list rather than extend it; reload sets it and
     * load-more clears it.
     */
    private boolean isClear = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_picture_dynamics);
    }

    @Override
    protected void findViewById() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvUpload = findViewById(R.id.tv_confirm);
        mRecyclerView = findViewById(R.id.list);
        tvTitle.setText("我的私照");
        tvUpload.setText("上传");
        // Both values are read once here and reused for every request.
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        selectPrivatePicPresenter = new SelectPrivatePicPresenter(this);
        uploadPrivatePicPresenter = new UploadPrivatePicPresenter(this);
        ossUploader = new OssUploader(this);

        mDataAdapter = new SelectPrivatePicAdapter(this);
        // The adapter receives this same list object, which selectPrivatePic later clears or
        // appends to before handing it over again.
        mDataAdapter.setDataList(dataList);
        // The wrapper lets the list show its pull-refresh header and load-more footer around the
        // adapter's items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        // Two columns scrolling vertically, so pictures of different heights stagger.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Footer texts for loading, end of data and network failure, in that order.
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
                // Allows picking one to nine images, compressed; the result comes back to
                // onActivityResult under REQUEST_PICTURES.
                PictureSelector.create(PictureDynamicsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .compress(true)
                        .forResult(REQUEST_PICTURES);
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
                // A short last page means the server has nothing more; only a full page of ten
                // asks for the next one, starting at rownumber.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    isClear = false;
                    selectPrivatePicPresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(rownumber));
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The first load sends rownumber 0 with isClear false; the list is still empty, so
        // appending gives the same result as replacing.
        selectPrivatePicPresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(rownumber));
    }

    private void reload() {
        // Resetting the offset and marking the reply as a replacement makes pull-to-refresh and a
        // successful upload both show the first page afresh.
        rownumber = 0;
        isClear = true;
        selectPrivatePicPresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != REQUEST_PICTURES) {
            return;
        }
        // A cancelled pick or a result without media ends here without uploading.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        final List<String> paths = new ArrayList<>();
        final List<String> rates = new ArrayList<>();
        for (LocalMedia media : medias) {
            // The compressed copy is used when the selector made one.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            paths.add(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without loading its pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The ratio is height over width as text: an image 1200 high by 800 wide gives "1.5",
            // and "1" is used when the size cannot be read. paths and rates grow together, one
            // entry per picture.
            rates.add(options.outWidth > 0 && options.outHeight > 0 ? String.valueOf((float) options.outHeight / options.outWidth) : "1");
        }
        // The dialog stays up until the upload fails or the record request answers.
        showLoadingDialog();
        ossUploader.upload(paths, "PrivatePic/", ".jpg", new OssUploader.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                // Sends the uploaded URLs and the ratios collected above as arrays; the
                // presenter's answer arrives in uploadPrivatePic.
                uploadPrivatePicPresenter.getDataResults(userInfoEntity.getUserid(), urls.toArray(new String[0]),
                        rates.toArray(new String[0]), "1", access_code, "");
            }

            @Override
            public void onUploadFailed() {
                hideLoadingDialog();
                showToast("上传失败，请重试");
            }
        });
    }

    @Override
    public void selectPrivatePic(BaseBean<List<SelectPrivatePicEntity>> baseBean) {
        // This runs before the success check, so the header or footer stops spinning whatever the
        // reply.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if ("1".equals(baseBean.getSuccess())) {
            if (isClear) {
                dataList.clear();
            }
            // A null result counts as an empty page, so pageNum becomes 0 and the next load-more
            // stops.
            List<SelectPrivatePicEntity> page = baseBean.getResult() == null ? new ArrayList<SelectPrivatePicEntity>() : baseBean.getResult();
            dataList.addAll(page);
            pageNum = page.size();
            // The next offset is the total loaded: pages of 10, 10 and 4 entries give 24.
            rownumber = dataList.size();
            mDataAdapter.setDataList(dataList);
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void uploadPrivatePic(BaseResults results) {
        hideLoadingDialog();
        if ("1".equals(results.getSuccess())) {
            showToast("上传成功");
            // Shows the list again from the first page so the new pictures appear.
            reload();
        } else {
            showToast(results.getErrmsg());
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
        // Ends both the loading dialog and the list's refresh state, so neither keeps spinning
        // after a failed request.
        hideLoadingDialog();
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }
}
