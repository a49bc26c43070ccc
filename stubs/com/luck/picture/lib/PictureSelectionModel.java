/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (com.github.LuckSiege
 * PictureSelector, not usable as served): the builder of a selection. The stand-in uses the media kind,
 * the selection mode, the maximum count and the files already chosen; the display, crop and compress
 * settings are accepted and not used.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setter but maxSelectNum, selectionMode and selectionMedia only returns this, so the theme,
 * minimum count, camera tile, gif, crop, compress and preview settings change nothing here,
 * whereas the library stores each of them in its selection config and applies it.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    private ArrayList<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mMaxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mSelectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /** Files chosen before, shown as chosen. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelected = selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected);
        return this;
    }

    /** Opens the picker; the chosen files come back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mMimeType)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, mCamera)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum)
                .putExtra(PictureConfig.EXTRA_RESULT_SELECTION, mSelected);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Shows the file at this position of the list. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the file at this position opens, and a position out of range opens nothing; the
        // library hands the whole list and the position to its preview so the user can page
        // through the files.
        if (medias != null && position >= 0 && position < medias.size()) {
            LocalMedia media = medias.get(position);
            PictureExternalPreviewActivity.start(mActivity, media.getPath(), media.getPictureType());
        }
    }
}
