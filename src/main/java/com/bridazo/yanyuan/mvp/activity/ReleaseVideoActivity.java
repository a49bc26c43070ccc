/*
 * Lets the user pick one video, upload it and a cover image to OSS object storage, and set tags, a
 * free-view length and a price before moving on to a preview screen. Picking a video (request 188)
 * or a cover (request 1001) calls uploadFiles, which counts a running chain in uploading and hands
 * the paths to ossUpload. ossUpload sends the files one at a time, records each object key in
 * upList or upFaceList, and after its last file publishes the keys and Constant.isRelease on the
 * UI thread. The free-view and price rows share one OptionsPickerView whose list is chosen by
 * isType, and the price list comes from the presenter's priceSettingInfo reply or a default range.
 * The preview button hands the local paths, uploaded keys and chosen settings to
 * VideoPreviewActivity, and an OK result from it (888) closes this screen as well.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.adapter.GridImageAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.CardBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.PriceSettingInfoPresenter;
import com.bridazo.yanyuan.mvp.view.PriceSettingInfoView;
import com.bridazo.yanyuan.util.FullyGridLayoutManager;
import com.bridazo.yanyuan.util.MediaMetadataRetriever.PictureUtils;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the grid adapter's drag and remove callbacks, so the adapter can start drags through
 * itemTouchHelper and keep upList in step with removals. It also implements PriceSettingInfoView,
 * so the presenter can deliver the price range.
 */
public class ReleaseVideoActivity extends BaseActivity implements GridImageAdapter.startDragListener, GridImageAdapter.GridImageRemoveListener, PriceSettingInfoView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.ll_free_num)
    LinearLayout ll_free_num;
    @BindView(R.id.line_price_video)
    LinearLayout line_price_video;
    @BindView(R.id.tv_free_num)
    TextView tv_free_num;
    @BindView(R.id.tv_price_video)
    TextView tvPriceVideo;
    @BindView(R.id.tv_video_tag)
    TextView tvVideoTag;
    @BindView(R.id.line_video_tag)
    LinearLayout line_video_tag;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Starts at 9, but findViewById sets it to 1 before the adapter is configured, so only one
     * video can be selected in the grid and in PictureSelector.
     */
    private int maxSelectNum = 9;
    private String access_code;
    private String userInfo;
    private UserInfoEntity userInfoEntity;
    private int themeId;
    /**
     * Media kind passed to PictureSelector for both the gallery and the camera, so only videos are
     * offered.
     */
    private int chooseMode = PictureMimeType.ofVideo();
    /**
     * Local media shown in the grid. Each gallery or camera result replaces this field with a new
     * list object, which is why onActivityResult passes it to adapter.setList again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> faceList = new ArrayList<>();
    Dialog releaseDialog;
    ItemTouchHelper itemTouchHelper;
    private GridImageAdapter adapter;
    /**
     * These values are collected for the preview screen: tags from SelectTagListActivity, the
     * free-view length and price as picker text, and the remark read from et_remark when preview
     * is tapped. Each starts as an empty string and is sent as is if the user never sets it.
     */
    private String newstags = "";
    private String costlook = "";
    private String freetolook = "";
    private String remarkStr = "";
    /**
     * Names the row that opened the shared picker, either "ll_free_num" or "line_price_video".
     * Both initCustomOptionPicker and its select listener read it, so it must be set before the
     * picker is rebuilt.
     */
    private String isType;
    /**
     * Length in whole seconds of the picked video, and the bound for the free-view choices. With
     * the default of 1, only "0" is offered.
     */
    private int videoTime = 1;
    /**
     * Picker rows: timeItem is filled by getTimeData, and priceItem by one of the getPriceData
     * variants.
     */
    private ArrayList<CardBean> timeItem = new ArrayList<>();
    private ArrayList<CardBean> priceItem = new ArrayList<>();
    private PriceSettingInfoPresenter priceSettingInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_release_video);
        // PictureSelector theme, used both by the media picker and by the image preview started
        // from the grid.
        themeId = R.style.style_selector_picture_or_video;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {

        // Reads the stored access code and the user info. user_info is a JSON string that Gson
        // parses into UserInfoEntity, and for the empty default Gson returns null, so
        // userInfoEntity can be null.
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfo = (String) SPUtils.get(this, "user_info", "");
        Gson gson = new Gson();
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
    }

    @OnClick({R.id.iv_face, R.id.tv_cancel, R.id.tv_preview, R.id.ll_free_num, R.id.line_price_video, R.id.line_video_tag})
    public void onViewClicked(View view) {
        // Every action except the tag row and cancel needs a selected video; without one it shows
        // a toast and returns. The cover and preview cases put the media paths into the intent as
        // string lists.
        switch (view.getId()) {
            case R.id.iv_face: {//封面
                if (selectList.size() <= 0) {
                    showToast("请先选择视频");
                    return;
                }

                Intent intent = new Intent(ReleaseVideoActivity.this, VideoFaceChooseActivity.class);
                ArrayList<String> stringList = new ArrayList<>();
                for (LocalMedia media:selectList){
                    stringList.add(media.getPath());
                }
                intent.putStringArrayListExtra("selectList",stringList);
                // Request 1001: VideoFaceChooseActivity receives the local video paths and returns
                // the chosen frame's path as "faceUrl", which onActivityResult then shows and
                // uploads.
                startActivityForResult(intent, 1001);
                break;
            }
            case R.id.ll_free_num:
                if (selectList.size() <= 0) {
                    showToast("请先选择视频");
                    return;
                }
                // timeItem is filled before the picker is rebuilt, because initCustomOptionPicker
                // binds the list when it builds the picker.
                getTimeData();
                isType = "ll_free_num";
                // The picker is built again on every open, so it is bound to the list that matches
                // isType.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;

            case R.id.line_price_video:
                if (selectList.size() <= 0) {
                    showToast("请先选择视频");
                    return;
                }
                isType = "line_price_video";
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.line_video_tag:
                Intent intent1 = new Intent(ReleaseVideoActivity.this, SelectTagListActivity.class);
                // Request 112 returns the chosen tags as a single string in "newstags".
                startActivityForResult(intent1, 112);
                break;
            case R.id.tv_preview:
                if (selectList.size() > 0) {
                    remarkStr = et_remark.getText().toString();
                    Intent intent = new Intent(ReleaseVideoActivity.this, VideoPreviewActivity.class);
                    ArrayList<String> stringList = new ArrayList<>();
                    ArrayList<String> selectStringList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        selectStringList.add(media.getPath());
                    }
                    // upList holds the OSS object keys of uploads already started, not local
                    // paths, since a failed upload removes its key. They go out as "selectList",
                    // next to the local paths in "localList".
                    for (String upstr : upList) {
                        stringList.add(upstr);
                    }
                    intent.putStringArrayListExtra("selectList", stringList);
                    intent.putStringArrayListExtra("localList", selectStringList);
                    intent.putExtra("newstags", newstags);
                    intent.putExtra("freetolook", freetolook);
                    intent.putExtra("costlook", costlook);
                    intent.putExtra("remark", remarkStr);
                    intent.putExtra("upFace", upFace);
                    // Request 888: an OK result from the preview screen also finishes this
                    // activity.
                    startActivityForResult(intent, 888);
                } else {
                    showToast("请先选择视频");
                    return;
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void findViewById() {
        // This hook sets up the screen. It creates the OSS client, a four-column grid limited to
        // one item, drag support, preview by media type on tap, the picker and the price request.
        OssInit();
        tv_title.setText(R.string.title_release_video);
        // Set before setSelectMax, so the grid and every later PictureSelector call allow a single
        // video.
        maxSelectNum = 1;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setGridImageRemove(this);
        adapter.setDraglistener(this);
        // Long-press drags are handled by callback, and startDragItem lets the adapter start one
        // directly on the same helper.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the item's mime type to 1, 2 or 3, and each value opens
                    // the matching PictureSelector previewer. Any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReleaseVideoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReleaseVideoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReleaseVideoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // isType is still null here, so the picker is built with no list. The click handlers
        // rebuild it with the right list before showing it.
        initCustomOptionPicker();
        getCardData();
        priceSettingInfoPresenter = new PriceSettingInfoPresenter(this);
        // Requests the price settings with type "2". The reply arrives in priceSettingInfo, which
        // fills priceItem.
        priceSettingInfoPresenter.getDataResults("2");
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    // 自定义条件选择器
    private OptionsPickerView pvCustomOptions;

    private void initCustomOptionPicker() {
        // Builds a fresh one-column picker. The select listener uses options1 as an index into the
        // list that isType names and stores that item's text, so the list the picker was built
        // with and isType must still agree when the user confirms.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("ll_free_num".equals(isType)) {
                    freetolook = timeItem.get(options1).getPickerViewText();
                    tv_free_num.setText(freetolook);
                } else if ("line_price_video".equals(isType)) {
                    costlook = priceItem.get(options1).getPickerViewText();
                    tvPriceVideo.setText(costlook);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(R.color.color_f1)
                .setSelectOptions(0)
                .setBgColor(getResources().getColor(R.color.bg_page))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text_black_33))
                .setCancelColor(getResources().getColor(R.color.text_blue_2))
                .setSubmitColor(getResources().getColor(R.color.text_red_1))
                .setTextColorCenter(getResources().getColor(R.color.text_blue)) //设置选中项文字颜色
                .setTitleSize(15)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x7F000000)
                .build();

        if ("ll_free_num".equals(isType)) {
            pvCustomOptions.setPicker(timeItem);
        } else if ("line_price_video".equals(isType)) {
            pvCustomOptions.setPicker(priceItem);
        }
    }

    private void getPriceData() {
        // Fallback price list for a reply that is not a success. It runs from 100 to 3000 in steps
        // of 50, because i stops below 3050, which gives 59 entries.
        for (int i = 100; i < 3050; i = i + 50) {
            CardBean cardBean = new CardBean(i, i + "");
            priceItem.add(cardBean);
        }
    }

    private void getPriceData(int min, int max, int j) {
        // Steps from min by j. Because the bound is max + j, max itself is included when it falls
        // on a step: min 10, max 50 and j 20 give 10, 30 and 50.
        for (int i = min; i < max + j; i = i + j) {
            CardBean cardBean = new CardBean(i, i + "");
            priceItem.add(cardBean);
        }
    }

    private void getTimeData() {
        // Appends the whole seconds from 0 to videoTime minus 1. For a 12-second video that is "0"
        // through "11".
        for (int i = 0; i < videoTime; i++) {
            CardBean cardBean = new CardBean(i, i + "");
            timeItem.add(cardBean);
        }
    }

    /**
     * Touch handling for drags only. The swipe flags stay 0; a GridLayoutManager may drag in all
     * four directions, and any other manager only up and down.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int dragFlags = 0;
            int swipeFlags = 0;
            if (manager instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }


        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Moves the item by swapping neighbours, so every item in between shifts one place.
            // Moving A from 0 to 2 in A, B, C swaps (0,1) and then (1,2), which gives B, C, A.
            // After selectList is reordered, the adapter is told of the single move.
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
    };

    private void getCardData() {
        // Fills cardItem with ten entries, "0" to "9".
        for (int i = 0; i < 10; i++) {
            CardBean cardBean = new CardBean(i, i + "");
            cardItem.add(cardBean);
        }
    }

    @Override
    public void startDragItem(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this to begin a drag on its holder through the same itemTouchHelper
        // and callback.
        itemTouchHelper.startDrag(viewHolder);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The adapter's add tile opens the dialog for choosing a source.
            showChooseDialog();
        }
    };

    /**
     * 选择视频来源
     */
    public void showChooseDialog() {
        // Builds a new bottom-sheet dialog on every call and keeps it in releaseDialog, so the row
        // handlers can dismiss it. The gallery and camera rows call choosePhoto first; the other
        // two rows only dismiss.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo_layout, null);
        view.findViewById(R.id.tv_upload_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        //相册
        view.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        choosePhoto(true);
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        //拍摄
        view.findViewById(R.id.tv_upload_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        choosePhoto(false);
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        releaseDialog.setContentView(view);
        Window window = releaseDialog.getWindow();
        // Without a window the dialog is never shown.
        if (window == null) {
            return;
        }
        // 底部显示，宽度铺满
        window.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The factor 1.0 keeps the full display width, so a 1080 px display gives a 1080 px sheet.
        wl.width = (int) (display.getWidth() * 1.0);
        window.setAttributes(wl);
        releaseDialog.show();
    }

    /**
     * 打开相册或相机
     *
     * @param fromGallery
     */
    private void choosePhoto(boolean fromGallery) {
        // Both branches select videos only, allow maxSelectNum items, pass the current selectList
        // so it starts out marked, and report back under request 188.
        if (fromGallery) {
            // 进入相册
            PictureSelector.create(ReleaseVideoActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量1
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选MULTIPLE or SINGLE
                    .previewImage(true)// 是否可预览图片true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        } else {
            // 单独拍照
            PictureSelector.create(ReleaseVideoActivity.this)
                    .openCamera(chooseMode)// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    }

    /**
     * 页面销毁时删除的目录
     */
    private final String OutPutFileDirPath = Environment.getExternalStorageDirectory() + "/Extract";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base cleanup, deletes the Extract directory on external storage through
        // PictureUtils.deleteFile, using the path that was fixed when the activity was
        // constructed.
        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            File outputFileDir = new File(OutPutFileDirPath);
            if (null != outputFileDir) {
                PictureUtils.deleteFile(outputFileDir);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker, tag screen, cover screen or
        // preview leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 888:
                    finish();
                    break;
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                    for (LocalMedia media : selectList) {
                        long duration = media.getDuration();
                        // The (int) cast applies to duration before the division, so milliseconds
                        // become whole seconds rounded down: 12500 ms gives 12. With several
                        // items, the last one's length is kept.
                        videoTime = (int) duration / 1000;
                        Log.i("===video", media.getPath());
                        Log.i("===video", duration + ">" + videoTime);
                    }
                    // The adapter gets the new list object, because obtainMultipleResult replaced
                    // selectList.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    List<String> videoList = new ArrayList<>();
                    // Uploads use the original media paths, not the crop or compressed paths.
                    for (LocalMedia media : selectList) {
                        videoList.add(media.getPath());
                    }
                    // This must be set before uploadFiles, which hands it to the upload it starts
                    // (key prefix, and which result list it publishes). The keys of an earlier pick
                    // are dropped, so that only the video picked now is published.
                    isVideoUpload = true;
                    upList.clear();
                    uploadFiles(videoList);
                    break;
                case 112:
                    if (data != null) {
                        // newstags takes whatever the tag screen returned, and the label is
                        // updated only for a non-empty value.
                        newstags = data.getStringExtra("newstags");
                        if (!TextUtils.isEmpty(newstags)) {
                            tvVideoTag.setText(newstags);
                        }
                    }
                    break;
                case 1001:///视频封面选择结果
                    isVideoUpload = false;
                    // Only the cover chosen now counts (upFace is the first key of upFaceList).
                    upFaceList.clear();
                    String faceUrl = data.getStringExtra("faceUrl");
                    List<String> faceList = new ArrayList<>();
                    faceList.add(faceUrl);
                    Glide.with(this).load("file://" + faceUrl).into(iv_face);
                    uploadFiles(faceList);
                    break;
            }
        }
    }


    //保存到本地
    private String getPath() {
        // Returns the yanyaun/image directory under external storage and creates it if needed. The
        // path is returned even when mkdirs returns false, for example when the directory already
        // exists.
        String path = Environment.getExternalStorageDirectory() + "/yanyaun/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    //用户上传的资料
    public void uploadFiles(List<String> uploadList) {
        // A null or empty list returns before the counter changes, so uploading counts only chains
        // that actually start.
        if (uploadList == null || uploadList.size() == 0) {
            return;
        }
        // Cleared while an upload chain runs. It is set back to true only when ossUpload drains
        // the list of the last chain still running (a failed chain ends without draining it).
        uploading++;
        Constant.isRelease = false;
        // isVideoUpload is read once, here, so each chain keeps the kind it started with even if a
        // later pick changes the flag.
        ossUpload(uploadList, isVideoUpload);

    }

    //阿里Oss服务提交
    OSS oss;

    /**
     * Creates the OSS client that every ossUpload call uses, with 15-second connection and socket
     * timeouts, at most 5 concurrent requests, 2 retries and SDK logging on. It runs from
     * findViewById, so oss exists before any pick can start an upload.
     */
    public void OssInit() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSLog.enableLog();
        //在控制台设置的endpoint; the yanyuan.api setting, when set, takes its place (the API server stand-in takes the uploads)
        oss = new OSSClient(getApplicationContext(), OssUploader.endpoint(), credentialProvider, conf);
    }

    /**
     * Kind of the next upload chain, set in onActivityResult just before uploadFiles: true for a
     * video pick (188), false for a cover (1001).
     */
    private boolean isVideoUpload = false;
    /** Upload chains still running (a cover may be picked while the video uploads). */
    private int uploading = 0;

    // 逐个上传列表中的文件，全部完成后在主线程记录结果
    private void ossUpload(final List<String> mFileList, final boolean isVideo) {
        // The empty list is the end of the chain. isVideo, the kind of this chain, decides whether
        // the video keys (upList) or the cover key (upFaceList) get published to Constant, on the
        // UI thread.
        if (mFileList.size() <= 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: a video chain and a cover chain running together give uploading 2.
                    // The first to finish leaves 1, so isRelease is false; the second leaves 0 and
                    // sets it to true.
                    Constant.isRelease = --uploading == 0;
                    if (isVideo) {
                        Constant.upList = upList;
                        showToast("上传成功");
                    } else {
                        // Only the first cover key becomes upFace.
                        if (upFaceList != null && upFaceList.size() > 0) {
                            upFace = upFaceList.get(0);
                        }
                        Constant.CONSTANT_UpFaceList = upFaceList;
                    }
                }
            });

            return;
        }
        // The chain always works on the head of mFileList and removes it when done, so the
        // caller's list is used up. Empty paths and missing files are skipped the same way, and no
        // key is recorded for them.
        final String path = mFileList.get(0);
        if (TextUtils.isEmpty(path)) {
            mFileList.remove(0);
            ossUpload(mFileList, isVideo);
            return;
        }
        File file = new File(path);
        if (file == null || !file.exists()) {
            mFileList.remove(0);
            ossUpload(mFileList, isVideo);
            return;
        }

        String fileName = "";
        if (file.isFile()) {
            int indexFile = file.getName().lastIndexOf(".");
            fileName = file.getName().substring(indexFile);
        }
        final String objectKey;
        // The object key is recorded before the upload runs; onFailure drops it again. The key is
        // the device id and ToolsUtil.getTime(), with a fixed .mp4 or .jpg suffix whatever the
        // source file's own extension.
        if (isVideo) {
            objectKey = "Video/" + ToolsUtil.getDeviceId(this) + "-" + ToolsUtil.getTime() + ".mp4";
            upList.add(objectKey);
        } else {

            objectKey = "VideoPreViewImage/" + ToolsUtil.getDeviceId(this) + "-" + ToolsUtil.getTime() + ".jpg";
            upFaceList.add(objectKey);
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(OssUploader.BUCKET, objectKey, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e("onProgress", request.getObjectKey().toString() + "    " + currentSize + "    " + totalSize);
            }
        });
        // asyncPutObject returns at once. onSuccess starts the next file, so the files go up
        // strictly one after another, and the callbacks pass UI work to runOnUiThread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mFileList.remove(0);
                ossUpload(mFileList, isVideo);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // On failure nothing is retried here beyond the client's own setMaxErrorRetry(2),
                // and Constant.isRelease is not set. The user is told, and the failed key is dropped
                // so that it is not published.
                hideLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploading--;
                        (isVideo ? upList : upFaceList).remove(objectKey);
                        showToast("上传失败，请重试");
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * Object keys of the current video upload, in upload order. It is cleared on each new pick and
     * trimmed on failure and by removeImageItem. The preview button reads it, and the end of a
     * video chain publishes it to Constant.upList.
     */
    List<String> upList = new ArrayList<>();

    @Override
    public void removeImageItem(int position) {
        // Keeps upList aligned with the grid by removing the key at the removed item's position. A
        // position past the end of upList is ignored.
        if (upList.size() > 0) {
            if (upList.size() > position) {
                upList.remove(position);
            }
        }

    }

    private ArrayList<CardBean> cardItem = new ArrayList<>();


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void priceSettingInfo(BaseBean<PriceSelectBean> baseBean) {
        // Status "1" builds priceItem from the server's min, max and interval, parsed from strings
        // to int. Any other status uses the fixed 100 to 3000 list, and a success without a result
        // leaves priceItem empty.
        String success = baseBean.getSuccess();
        if ("1".equals(success)) {
            PriceSelectBean result = baseBean.getResult();
            if (result != null) {
                String min = result.getMin();
                String max = result.getMax();
                String interval = result.getInteval();
                int intervalInteger = Integer.valueOf(interval);
                int maxInteger = Integer.valueOf(max);
                int minInteger = Integer.valueOf(min);
                getPriceData(minInteger, maxInteger, intervalInteger);
            }
        } else {
            getPriceData();
        }

    }

    @Override
    public void showLoadFailMsg() {

    }


    int useType = 1;
    /**
     * Object key of the uploaded cover, the first entry of upFaceList. It is set when the cover
     * chain ends and sent to the preview screen as "upFace".
     */
    private String upFace = "";
    /**
     * Cover keys of the current cover upload. A new cover pick clears it, and the end of the chain
     * publishes it to Constant.CONSTANT_UpFaceList.
     */
    private List<String> upFaceList = new ArrayList<>();

}
