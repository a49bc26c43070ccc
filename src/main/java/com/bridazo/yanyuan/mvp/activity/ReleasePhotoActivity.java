/*
 * Runs the screen for publishing a photo post. Pictures are picked from the gallery or camera into
 * `selectList`, which the four-column grid shows; the grid can be reordered by dragging. A cover,
 * a free-picture count, a price and tags are chosen through pickers and activity results, and each
 * is kept in a string field until publish. `publish` reads those fields and the grid order,
 * uploads the files through `OssUploader`, and sends the returned URLs through
 * `PublishNewsPresenter`. The `publishing` flag is set there and cleared by whichever callback
 * ends the attempt: upload failure, server reply or load failure.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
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
import com.bridazo.yanyuan.mvp.adapter.GridImageAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.CardBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.PriceSettingInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.PublishNewsPresenter;
import com.bridazo.yanyuan.mvp.view.PriceSettingInfoView;
import com.bridazo.yanyuan.mvp.view.PublishNewsView;
import com.bridazo.yanyuan.util.FullyGridLayoutManager;
import com.bridazo.yanyuan.util.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Publishing screen for a photo post: up to nine pictures, reordered by dragging and removed with
 * their delete buttons, a cover, the number of free pictures, a price and tags. Publishing uploads
 * the pictures (and the cover) to OSS in the grid's order and then sends the post through
 * PublishNewsPresenter.
 */
public class ReleasePhotoActivity extends BaseActivity implements GridImageAdapter.startDragListener, PriceSettingInfoView, PublishNewsView {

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
    @BindView(R.id.tv_free_num)
    TextView tv_free_num;
    @BindView(R.id.ll_pic_price)
    LinearLayout ll_pic_price;
    @BindView(R.id.tv_pic_price)
    TextView tv_pic_price;
    @BindView(R.id.line_select_tag)
    LinearLayout line_select_tag;
    @BindView(R.id.tv_select_tag)
    TextView tv_select_tag;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Request codes that let `onActivityResult` tell apart the picture picker, the cover picker
     * and the tag screen.
     */
    private static final int REQUEST_PICTURES = 188;
    private static final int REQUEST_FACE = 189;
    private static final int REQUEST_TAG = 112;

    /**
     * Used both as the grid's cell limit and as the picker's selection limit, so the two agree.
     */
    private int maxSelectNum = 9;
    private int themeId;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    /**
     * The grid is given this list and is told after each change to it. Its order is the upload
     * order, so drags in `onMove` decide the order the pictures are published in.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Empty means no cover was chosen. `publish` then uses the first picture's path instead.
     */
    private String facePath = "";
    /**
     * Tag text returned by the tag screen. It stays empty until a tag is picked.
     */
    private String newstags = "";
    /**
     * Text of the chosen option from the price picker, or empty. `publish` sends "0" while it is
     * empty.
     */
    private String costlook = "";
    private String freetolook = "";
    /**
     * Which row opened the options picker, either "ll_free_num" or "ll_pic_price". The picker's
     * builder and its select listener both read it to choose the item list and the field to fill.
     */
    private String isType;
    /**
     * Rebuilt on each tap of the free-count row, one item per possible count. For example, three
     * pictures give "0", "1" and "2".
     */
    private final ArrayList<CardBean> numItem = new ArrayList<>();
    /**
     * Filled by `priceSettingInfo` when the price range arrives. The price picker shows whatever
     * it holds at the time it is opened.
     */
    final ArrayList<CardBean> priceItem = new ArrayList<>();
    Dialog releaseDialog;
    ItemTouchHelper itemTouchHelper;
    GridImageAdapter adapter;
    private OptionsPickerView pvCustomOptions;
    private PriceSettingInfoPresenter priceSettingInfoPresenter;
    private PublishNewsPresenter publishNewsPresenter;
    private OssUploader ossUploader;
    /** True from the publish tap until the server answers, so a second tap sends nothing. */
    private boolean publishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `bind` needs the content view to be set already. It fills the `@BindView` fields and
        // routes the listed clicks to `onViewClicked`.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_release_photo);
        themeId = R.style.style_selector_picture_or_video;
    }

    @Override
    protected void findViewById() {
        ossUploader = new OssUploader(this);
        tv_title.setText("发布图片");
        tvPreview.setText("发布");
        // The grid has four columns. Nested scrolling is turned off below so the grid scrolls with
        // the page around it.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter's "add" cell opens the bottom sheet that asks for gallery or camera.
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showChooseDialog();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        adapter.setDraglistener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Drags are started only by the adapter through `startDragItem`, because the callback
        // turns long-press drag off.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The "add" cell sits at index `selectList.size()`, so this bounds check keeps it
                // out of the preview.
                if (position >= 0 && position < selectList.size()) {
                    PictureSelector.create(ReleasePhotoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        priceSettingInfoPresenter = new PriceSettingInfoPresenter(this);
        publishNewsPresenter = new PublishNewsPresenter(this);
        // The price range is asked for as soon as the screen is built, so `priceItem` is usually
        // filled before the price row is tapped.
        priceSettingInfoPresenter.getDataResults("1");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        // Both values come from the saved preferences. The user info is stored as JSON and parsed
        // into `userInfoEntity`, which supplies the id, nickname and portrait that `publish`
        // sends.
        access_code = (String) SPUtils.get(this, "access_code", "");
        String userInfo = (String) SPUtils.get(this, "user_info", "");
        userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
    }

    /**
     * The cover, free-count and price rows all need at least one picture first, because the cover
     * falls back to a picture and the free count is bounded by the number of pictures.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_preview, R.id.ll_free_num, R.id.iv_face, R.id.ll_pic_price, R.id.line_select_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_face://封面
                if (selectList.size() <= 0) {
                    showToast("请先选择图片");
                    return;
                }
                // Single-picture gallery pick. The chosen file does not have to be one of the
                // grid's pictures.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(themeId)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(REQUEST_FACE);
                break;
            case R.id.ll_free_num://免费张数: 0 to the number of pictures less one
                if (selectList.size() <= 0) {
                    showToast("请先选择图片");
                    return;
                }
                numItem.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    numItem.add(new CardBean(i, i + ""));
                }
                isType = "ll_free_num";
                // The picker is rebuilt each time so it gets the list that matches `isType` and
                // the current picture count.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.ll_pic_price:
                if (selectList.size() <= 0) {
                    showToast("请先选择图片");
                    return;
                }
                isType = "ll_pic_price";
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.line_select_tag:
                // The tag screen hands back its result under the extra "newstags".
                startActivityForResult(new Intent(this, SelectTagListActivity.class), REQUEST_TAG);
                break;
            case R.id.tv_preview://发布
                publish();
                break;
        }
    }

    /**
     * Refuses an empty post; otherwise uploads the pictures in the grid's order, then the cover
     * (the first picture when none was chosen), and publishes with their URLs.
     */
    private void publish() {
        if (selectList.size() <= 0) {
            showToast("请先选择图片");
            return;
        }
        // Guards against a second tap while an upload or request is under way. Every path that
        // ends the attempt clears the flag again.
        if (publishing) {
            return;
        }
        publishing = true;
        showLoadingDialog();
        final List<String> paths = new ArrayList<>();
        final List<String> rates = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // The picker is asked to compress, so the compressed file is used when one exists.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            paths.add(path);
            rates.add(pictureRate(path));
        }
        // Falls back to the first picture, which is the grid's first cell after any drags.
        final String face = TextUtils.isEmpty(facePath) ? paths.get(0) : facePath;
        final String remark = et_remark.getText().toString();
        // The cover goes last in the upload list. For example, three pictures make four uploads:
        // the first three URLs are the pictures and the fourth is the cover.
        List<String> all = new ArrayList<>(paths);
        all.add(face);
        ossUploader.upload(all, "Picture/", ".jpg", new OssUploader.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                // Takes the last URL off as the thumbnail, which leaves `urls` holding only the
                // picture URLs in grid order.
                String thumb = urls.remove(urls.size() - 1);
                // Sends the picture URLs, the per-picture height/width ratios, the thumbnail and
                // its ratio, and the free count and price. An unset free count or price is sent as
                // "0".
                publishNewsPresenter.getDataResults(access_code, userInfoEntity.getUserid(), "1",
                        urls.toArray(new String[0]), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(),
                        thumb, remark, rates.toArray(new String[0]), "", "", pictureRate(face),
                        TextUtils.isEmpty(freetolook) ? "0" : freetolook, TextUtils.isEmpty(costlook) ? "0" : costlook, newstags);
            }

            @Override
            public void onUploadFailed() {
                // Clears the flag and the loading dialog so the user can tap publish again.
                publishing = false;
                hideLoadingDialog();
                showToast("上传失败，请重试");
            }
        });
    }

    /** Height over width of a picture file, "1" when it can't be read. */
    private static String pictureRate(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the picture itself is never loaded into memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the file can't be decoded, the width and height stay at or below zero, which leads
        // to the "1" fallback.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "1";
        }
        // For example, a picture 1080 wide and 1920 high gives 1920 / 1080, that is "1.7777778".
        return String.valueOf((float) options.outHeight / options.outWidth);
    }

    /**
     * Builds a new options picker whose selection writes the chosen item's text both into the
     * matching field and into the row's label.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("ll_free_num".equals(isType)) {
                    freetolook = numItem.get(options1).getPickerViewText();
                    tv_free_num.setText(freetolook);
                } else if ("ll_pic_price".equals(isType)) {
                    costlook = priceItem.get(options1).getPickerViewText();
                    tv_pic_price.setText(costlook);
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
                .setTextColorCenter(getResources().getColor(R.color.text_blue))
                .setTitleSize(15)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x7F000000)
                .build();
        // Any other value of `isType` leaves the picker without items.
        if ("ll_free_num".equals(isType)) {
            pvCustomOptions.setPicker(numItem);
        } else if ("ll_pic_price".equals(isType)) {
            pvCustomOptions.setPicker(priceItem);
        }
    }

    /** Grid reordering by drag, in all four directions; the picked list follows the grid. */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        // Long press is off because the adapter starts drags itself.
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The "add" cell stays where it is.
            if (viewHolder.getItemViewType() == GridImageAdapter.TYPE_CAMERA) {
                return makeMovementFlags(0, 0);
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // The "add" cell's position, `selectList.size()`, is refused both as a source and as a
            // target, so no picture can be dropped past it.
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (toPosition >= selectList.size() || fromPosition >= selectList.size()) {
                return false;
            }
            // Swaps one step at a time so the pictures in between keep their order. For example,
            // moving 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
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

        // Nothing happens here, because the movement flags allow no swipe.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
    };

    /**
     * The adapter calls this when a drag should start on a picture cell.
     */
    @Override
    public void startDragItem(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /** 选择图片来源 */
    public void showChooseDialog() {
        // A new bottom sheet is made on each tap. The window is set to the bottom and to full
        // width when it exists.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo_layout, null);
        view.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto(true);
                releaseDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_upload_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto(false);
                releaseDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();
            }
        });
        releaseDialog.setContentView(view);
        Window window = releaseDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
        releaseDialog.show();
    }

    private void choosePhoto(boolean fromGallery) {
        if (fromGallery) {
            // The current selection is handed to the picker so it opens with those pictures
            // ticked, and it returns the whole set. With `compress(true)`, the result carries
            // compressed paths.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(false)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(REQUEST_PICTURES);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(REQUEST_PICTURES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or tag screen leaves the earlier pictures, cover and tags unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICTURES:
                // The picker returns the whole selection (the earlier one was handed to it).
                selectList.clear();
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_FACE:
                List<LocalMedia> faces = PictureSelector.obtainMultipleResult(data);
                if (faces != null && faces.size() > 0) {
                    LocalMedia media = faces.get(0);
                    facePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    // Only the preview changes here. The file at `facePath` is uploaded when
                    // publishing.
                    Glide.with(this).load(new File(facePath)).into(iv_face);
                }
                break;
            case REQUEST_TAG:
                if (data != null) {
                    newstags = data.getStringExtra("newstags");
                    // The label changes only for non-empty text, while `newstags` takes whatever
                    // came back.
                    if (!TextUtils.isEmpty(newstags)) {
                        tv_select_tag.setText(newstags);
                    }
                }
                break;
        }
    }

    /**
     * Turns the server's min, max and interval into picker items. If the reply did not succeed, it
     * falls back to 100 to 3000 in steps of 50, which is 59 items.
     */
    @Override
    public void priceSettingInfo(BaseBean<PriceSelectBean> baseBean) {
        priceItem.clear();
        if ("1".equals(baseBean.getSuccess()) && baseBean.getResult() != null) {
            PriceSelectBean result = baseBean.getResult();
            int min = Integer.valueOf(result.getMin());
            int max = Integer.valueOf(result.getMax());
            int interval = Integer.valueOf(result.getInteval());
            // The loop stops at the first step at or past max. For example, min 100, max 300 and
            // interval 50 give 100 through 300, while max 320 gives 100 through 350.
            for (int i = min; i < max + interval; i = i + interval) {
                priceItem.add(new CardBean(i, i + ""));
            }
        } else {
            for (int i = 100; i < 3050; i = i + 50) {
                priceItem.add(new CardBean(i, i + ""));
            }
        }
    }

    /**
     * Ends the attempt started by `publish`, whether it succeeded or not.
     */
    @Override
    public void publishNews(BaseResults results) {
        publishing = false;
        hideLoadingDialog();
        if ("1".equals(results.getSuccess())) {
            showToast("发布成功");
            // `RESULT_OK` tells the screen that opened this one that a post was published.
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
     * Left empty because `publish` shows and hides the loading dialog itself.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Clears the flag and the dialog so a failed request can be retried.
     */
    @Override
    public void showLoadFailMsg() {
        publishing = false;
        hideLoadingDialog();
        showToast("发布失败，请检查网络");
    }
}
