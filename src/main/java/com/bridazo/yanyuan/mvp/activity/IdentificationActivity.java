/*
 * Lets the logged-in user submit two attestation pictures for review. processLogic fetches the
 * server's pictures, and getPicView keeps their URLs in authpic1/authpic2 and displays them.
 * Picking a picture stores its local path in localPic1 or localPic2. submit uploads only the newly
 * picked files through OssUploader, then sends one URL per slot, either new or kept from the
 * server. After a successful update, the picks are cleared, the state becomes "2" and the pictures
 * are fetched again, so authpic1/authpic2 stay current for the next submit.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.ShowAuthenticationPicPresenter;
import com.bridazo.yanyuan.mvp.presenter.UpdateUserAttestationPresenter;
import com.bridazo.yanyuan.mvp.view.ShowAuthenticationPicView;
import com.bridazo.yanyuan.mvp.view.UpdateUserAttestationView;
import com.bridazo.yanyuan.util.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网红认证: shows the state from the "adminaffirm" extra ("1" passed, "2" under review, "3"
 * refused, else none) and the two attestation pictures from the server. Tapping a picture picks a
 * new one; "提交" uploads the new pictures to OSS and sends both through
 * UpdateUserAttestationPresenter, after which the pictures are shown again from the server.
 */
public class IdentificationActivity extends BaseActivity implements ShowAuthenticationPicView, UpdateUserAttestationView {

    /**
     * Request codes passed to PictureSelector. onActivityResult uses them to decide which slot the
     * chosen picture goes into.
     */
    private static final int REQUEST_PIC_1 = 201;
    private static final int REQUEST_PIC_2 = 202;

    private ImageView iv_back, iv_img_1, iv_img_2;
    private TextView tv_title, tv_tips, tv_confirm;
    private String adminaffirm;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    /** The pictures as the server has them. */
    private String authpic1 = "", authpic2 = "";
    /** New local pictures picked for each slot, or null. */
    private String localPic1, localPic2;
    private ShowAuthenticationPicPresenter showAuthenticationPicPresenter;
    private UpdateUserAttestationPresenter updateUserAttestationPresenter;
    /**
     * onUploaded below reads the returned URLs in the same order as the files passed to upload.
     */
    private OssUploader ossUploader;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_identification);
    }

    @Override
    protected void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        iv_img_1 = findViewById(R.id.iv_img_1);
        iv_img_2 = findViewById(R.id.iv_img_2);
        tv_title = findViewById(R.id.tv_title);
        tv_tips = findViewById(R.id.tv_tips);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title.setText("网红认证");
        // If the extra is missing, showState falls through to the "请上传认证照片" text.
        adminaffirm = getIntent().getStringExtra("adminaffirm");
        showState();
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        showAuthenticationPicPresenter = new ShowAuthenticationPicPresenter(this);
        updateUserAttestationPresenter = new UpdateUserAttestationPresenter(this);
        ossUploader = new OssUploader(this);
    }

    private void showState() {
        if ("1".equals(adminaffirm)) {
            tv_tips.setText("已认证");
        } else if ("2".equals(adminaffirm)) {
            tv_tips.setText("认证审核中");
        } else if ("3".equals(adminaffirm)) {
            tv_tips.setText("认证未通过，请重新上传");
        } else {
            tv_tips.setText("请上传认证照片");
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(REQUEST_PIC_1);
            }
        });
        iv_img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(REQUEST_PIC_2);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void processLogic() {
        // The answer arrives in getPicView.
        showAuthenticationPicPresenter.getDataResults(access_code, userInfoEntity.getUserid());
    }

    /**
     * Opens the gallery for a single compressed image. The choice comes back in onActivityResult
     * with this request code.
     */
    private void pick(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    private void submit() {
        // A submit needs at least one newly picked slot. Sending back only the server's pictures
        // is refused.
        if (localPic1 == null && localPic2 == null) {
            showToast("请先选择认证照片");
            return;
        }
        // Picture 1 is added first when it is present, so the uploaded URLs come back in slot
        // order.
        final List<String> files = new ArrayList<>();
        if (localPic1 != null) {
            files.add(localPic1);
        }
        if (localPic2 != null) {
            files.add(localPic2);
        }
        // The dialog stays up through both the upload and the update request. It is hidden by
        // onUploadFailed, updateUserAttestation or showLoadFailMsg.
        showLoadingDialog();
        ossUploader.upload(files, "Attestation/", ".jpg", new OssUploader.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                // Walks the URLs in upload order. If both slots are new, pic1 is urls[0] and pic2
                // is urls[1]. If only slot 2 is new, i stays 0, pic2 is urls[0], and pic1 keeps
                // the server URL in authpic1.
                int i = 0;
                String pic1 = localPic1 != null ? urls.get(i++) : authpic1;
                String pic2 = localPic2 != null ? urls.get(i) : authpic2;
                updateUserAttestationPresenter.getDataResults(userInfoEntity.getUserid(), pic1, pic2, access_code);
            }

            @Override
            public void onUploadFailed() {
                hideLoadingDialog();
                showToast("上传失败，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot and its preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        LocalMedia media = medias.get(0);
        // Uses the compressed file when PictureSelector produced one, because pick asks for
        // compression.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        if (requestCode == REQUEST_PIC_1) {
            localPic1 = path;
            Glide.with(this).load(new File(path)).into(iv_img_1);
        } else if (requestCode == REQUEST_PIC_2) {
            localPic2 = path;
            Glide.with(this).load(new File(path)).into(iv_img_2);
        }
    }

    @Override
    public void getPicView(BaseBean<AuthenticationPicBean> baseBean) {
        // On success, a null URL becomes "". An empty URL leaves that slot's current image as it
        // is, which may be a local preview.
        if ("1".equals(baseBean.getSuccess()) && baseBean.getResult() != null) {
            AuthenticationPicBean bean = baseBean.getResult();
            authpic1 = bean.getAuthpic1() == null ? "" : bean.getAuthpic1();
            authpic2 = bean.getAuthpic2() == null ? "" : bean.getAuthpic2();
            // DiskCacheStrategy.ALL keeps both the original and the transformed image in Glide's
            // disk cache.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            if (!TextUtils.isEmpty(authpic1)) {
                Glide.with(this).load(authpic1).apply(options).into(iv_img_1);
            }
            if (!TextUtils.isEmpty(authpic2)) {
                Glide.with(this).load(authpic2).apply(options).into(iv_img_2);
            }
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void updateUserAttestation(BaseBean baseBean) {
        // Closes the dialog that submit opened, whichever way the request ends.
        hideLoadingDialog();
        if ("1".equals(baseBean.getSuccess())) {
            // Clearing the picks makes a second submit refuse until a new picture is chosen. The
            // state is set to "2" locally, without asking the server.
            localPic1 = null;
            localPic2 = null;
            adminaffirm = "2";
            showState();
            showToast("提交成功，请等待审核");
            showAuthenticationPicPresenter.getDataResults(access_code, userInfoEntity.getUserid());
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Left empty; submit shows and hides its own loading dialog instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // Also hides the dialog that submit may have opened.
        hideLoadingDialog();
        showToast("网络不给力啊");
    }
}
