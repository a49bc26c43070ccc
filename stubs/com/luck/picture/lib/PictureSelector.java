/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (com.github.LuckSiege
 * PictureSelector; its served v2.7.3 lacks called members and needs androidx). openGallery / openCamera
 * give a PictureSelectionModel whose forResult opens PictureSelectorActivity; the chosen files come back
 * in the result Intent (putIntentResult / obtainMultipleResult). The external previews open
 * PictureExternalPreviewActivity on one file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(0).theme(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        PictureExternalPreviewActivity.start(mActivity, path, "video/*");
    }

    public void externalPictureAudio(String path) {
        PictureExternalPreviewActivity.start(mActivity, path, "audio/*");
    }

    /** The result Intent that carries the chosen files. */
    public static Intent putIntentResult(List<LocalMedia> selected) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(selected));
    }

    /** The chosen files of a result Intent (an empty list when it holds none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
