/*
 * Samples still frames from the first video path in the launch intent, shows them in a horizontal
 * strip and mirrors the picked one in a large preview. findViewById attaches an empty
 * FrameAdapter, processLogic then fills the shared frames list once and notifies it. The adapter's
 * click handler updates chosen and the preview, and confirm reads frames.get(chosen) to write the
 * JPEG and pass its path back.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the cover of a video post among frames taken at even steps through the picked video
 * (the first path of the "selectList" extra). Confirming saves the chosen frame as a JPEG under
 * the Extract folder, which ReleaseVideoActivity deletes when it closes, and returns its path in
 * the "faceUrl" extra with RESULT_OK.
 */
public class VideoFaceChooseActivity extends BaseActivity {

    /**
     * Number of frames sampled when the video reports a positive duration; otherwise a single
     * frame at time zero is taken.
     */
    private static final int FRAME_COUNT = 8;

    private ImageView iv_back, iv_face;
    private TextView tv_title, tv_confirm;
    private RecyclerView recyclerView;
    /**
     * Filled by loadFrames, shown by the adapter and read by confirm; it may hold fewer than
     * FRAME_COUNT bitmaps because null frames are skipped.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * Index into frames of the selected cover; starts at 0 to match the first frame placed in the
     * preview.
     */
    private int chosen = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_face_choose);
    }

    @Override
    protected void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        iv_face = findViewById(R.id.iv_face);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title.setText("选择封面");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new FrameAdapter());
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
                confirm();
            }
        });
    }

    @Override
    protected void processLogic() {
        ArrayList<String> selectList = getIntent().getStringArrayListExtra("selectList");
        // Without a usable first path there is nothing to sample, so the screen closes.
        if (selectList == null || selectList.isEmpty() || TextUtils.isEmpty(selectList.get(0))) {
            showToast("请先选择视频");
            finish();
            return;
        }
        loadFrames(selectList.get(0));
        // The screen stays open with an empty strip here; confirm repeats this check so nothing is
        // saved.
        if (frames.isEmpty()) {
            showToast("无法读取视频画面");
            return;
        }
        iv_face.setImageBitmap(frames.get(0));
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Takes FRAME_COUNT frames at even steps of the video's duration (only the first when unknown). */
    private void loadFrames(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration becomes 0 and yields one frame; a non-numeric one throws
            // NumberFormatException, caught below before any frame is added.
            long durationMs = TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
            int count = durationMs > 0 ? FRAME_COUNT : 1;
            for (int i = 0; i < count; i++) {
                // Microseconds: a 8000 ms video gives frames at 0, 1 s, ... 7 s.
                long timeUs = durationMs * 1000 * i / count;
                // OPTION_CLOSEST_SYNC returns the sync frame nearest each time, so frames may sit
                // on keyframes rather than on the exact steps; a null result is simply skipped.
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes frames.get(chosen) as a quality-90 JPEG and returns its absolute path; a write
     * failure shows a toast and keeps the screen open without a result.
     */
    private void confirm() {
        if (frames.isEmpty()) {
            showToast("无法读取视频画面");
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/Extract");
        // The result of mkdirs is not checked; if the folder is still missing, opening the stream
        // throws FileNotFoundException, handled below as a save failure.
        dir.mkdirs();
        File file = new File(dir, "face-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frames.get(chosen).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("封面保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("faceUrl", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // 60 dp in pixels: with density 3.0 each cell is 180 px square.
            int size = (int) (60 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 2-pixel padding lets the background show as a border, which is how the chosen
            // frame is highlighted.
            imageView.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setImageBitmap(frames.get(position));
            imageView.setBackgroundResource(position == chosen ? R.color.text_blue : android.R.color.transparent);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the position at click time; notifyDataSetChanged
                    // then rebinds every cell so the highlight moves to the new choice.
                    chosen = holder.getAdapterPosition();
                    iv_face.setImageBitmap(frames.get(chosen));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
