/*
 * Stand-in for PictureSelector's picker screens (com.github.LuckSiege PictureSelector, not usable as
 * served): a plain list of the device's images and/or videos (MediaStore) to tick, at most the maximum
 * count, and a "确定" button that returns them in the result Intent (PictureSelector.putIntentResult).
 * In camera mode it asks the system camera for a photo or video and returns that file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera mode returns the Uri string from the camera app as the path, with duration 0, and the
 * list shows bare paths with no thumbnails or folders, unlike the library's grid.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MAX = "picture_max";
    private static final int REQUEST_CAPTURE = 909;

    private final List<LocalMedia> mMedias = new ArrayList<>();
    private ListView mList;
    private int mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        mMax = getIntent().getIntExtra(EXTRA_MAX, 9);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            String action = mimeType == PictureMimeType.ofVideo() ? MediaStore.ACTION_VIDEO_CAPTURE
                    : MediaStore.ACTION_IMAGE_CAPTURE;
            startActivityForResult(new Intent(action), REQUEST_CAPTURE);
            return;
        }
        if (mimeType != PictureMimeType.ofVideo()) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (mimeType != PictureMimeType.ofImage()) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        List<String> names = new ArrayList<>();
        for (LocalMedia media : mMedias) {
            names.add(media.getPath());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(checked());
            }
        });
        root.addView(done);
        mList = new ListView(this);
        mList.setChoiceMode(mMax == 1 ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, mMax == 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tick beyond the maximum is quietly taken back here, where the library refuses
                // it and shows a toast naming the limit.
                if (mMax > 1 && mList.getCheckedItemCount() > mMax) {
                    mList.setItemChecked(position, false);
                }
            }
        });
        List<LocalMedia> before = PictureSelector.obtainMultipleResult(getIntent());
        for (int i = 0; i < mMedias.size(); i++) {
            for (LocalMedia media : before) {
                if (mMedias.get(i).getPath().equals(media.getPath())) {
                    mList.setItemChecked(i, true);
                }
            }
        }
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void load(Uri uri, boolean video) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                mMedias.add(new LocalMedia(cursor.getString(0), video ? cursor.getLong(2) : 0, cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            // no readable media store: nothing to list
        }
    }

    private List<LocalMedia> checked() {
        List<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < mMedias.size(); i++) {
            if (mList.isItemChecked(i)) {
                chosen.add(mMedias.get(i));
            }
        }
        return chosen;
    }

    private void finishWith(List<LocalMedia> chosen) {
        setResult(chosen.isEmpty() ? RESULT_CANCELED : RESULT_OK, PictureSelector.putIntentResult(chosen));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> chosen = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String type = getContentResolver().getType(data.getData());
            chosen.add(new LocalMedia(data.getData().toString(), 0, type != null ? type : "image/jpeg"));
        }
        finishWith(chosen);
    }
}
