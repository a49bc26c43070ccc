/*
 * Stand-in for PictureSelector's preview screens (com.github.LuckSiege PictureSelector, not usable as
 * served): shows one file, an image in an ImageView, a video or audio file in a playing VideoView.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Shows a single file: an image type in an ImageView, and any other type, audio included, in a
 * VideoView started at once, not in the library's swipeable image pager.
 */
public class PictureExternalPreviewActivity extends Activity {

    private static final String EXTRA_PATH = "preview_path";
    private static final String EXTRA_TYPE = "preview_type";

    static void start(Activity from, String path, String pictureType) {
        from.startActivity(new Intent(from, PictureExternalPreviewActivity.class)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_TYPE, pictureType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        Uri uri = path == null ? null : path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        if (PictureMimeType.pictureToVideo(getIntent().getStringExtra(EXTRA_TYPE)) == 1) {
            ImageView image = new ImageView(this);
            image.setImageURI(uri);
            setContentView(image);
        } else {
            VideoView video = new VideoView(this);
            setContentView(video);
            if (uri != null) {
                video.setVideoURI(uri);
                video.start();
            }
        }
    }
}
