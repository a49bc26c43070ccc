/*
 * Robolectric tests that publish through ReleasePhotoActivity and ReleaseVideoActivity as a newly
 * made user, then read the result back from ApiTestServer through the app's own presenters. Each
 * flow opens the picker from the first grid cell and answers it with pick. The tag, cover and
 * price steps are driven either by building the child activity on the intent the screen started,
 * or by handing a result back directly. The video tests also read the shared Constant.isRelease
 * and Constant.upList, waiting on the flag after an upload before the next step.
 */
package com.bridazo.yanyuan.mvp.activity;

import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.answer;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.choose;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.clickText;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.image;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.login;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.newUser;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.mvp.presenter.GetNewsFirstPagePresenter;
import com.bridazo.yanyuan.mvp.presenter.SelectNewsRecordInPersonalSpacePresenter;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;
import com.bridazo.yanyuan.mvp.view.SelectNewsRecordInPersonalSpaceView;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Publishing (issue 13): a photo post, a video post with a chosen cover, an empty post refused. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePostTest {

    private static void idle() {
        // Runs the main looper's queued tasks, so work posted by a click is finished before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RecyclerView grid, int position, int id) {
        // Width fixed at 1080 and height up to 1920, then laid out at the measured height, so view
        // holders exist for the positions that fit. Rows that were not laid out have no holder
        // here.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // View.NO_ID asks for the whole row instead of a child view.
        return id == View.NO_ID ? item : item.findViewById(id);
    }

    @Test
    public void photoPostWithTagsAndPriceIsInTheListAndTheFeed() throws Exception {
        UserInfoResults me = login(newUser("发布者"));
        ReleasePhotoActivity activity = Robolectric.buildActivity(ReleasePhotoActivity.class).setup().get();
        // Tapping the first cell's fiv opens a dialog whose album option starts the picker.
        cell(activity.recyclerView, 0, R.id.fiv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pick(activity, image("a.png"), image("b.png"));
        // reorder: a onto b's place, then remove the picture now second (a)
        RecyclerView grid = activity.recyclerView;
        cell(grid, 0, R.id.fiv);
        // Moving position 0 onto 1 puts b.png first. The grid was laid out just before, so both
        // view holders exist.
        activity.callback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        assertTrue(activity.selectList.get(0).getPath().endsWith("b.png"));
        // Deletes the cell now at position 1, which holds a.png, leaving one picture.
        cell(grid, 1, R.id.ll_del).performClick();
        assertEquals(1, activity.selectList.size());

        activity.onViewClicked(activity.findViewById(R.id.line_select_tag));
        idle();
        // The tag screen is built on the exact intent the release screen started, and its result
        // intent is fed back to the release screen.
        Intent tagRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectTagListActivity tags = Robolectric.buildActivity(SelectTagListActivity.class, tagRequest).setup().get();
        RecyclerView tagList = tags.findViewById(R.id.recyclerView);
        // Three tags come from the server, and the second one is tapped.
        ApiTestServer.awaitMain(() -> tagList.getAdapter().getItemCount() == 3);
        cell(tagList, 1, R.id.tv_tag).performClick();
        tags.findViewById(R.id.tv_confirm).performClick();
        shadowOf(activity).receiveResult(tagRequest, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("旅行", activity.tv_select_tag.getText().toString());

        // Waits for priceItem to fill before the price picker is opened.
        ApiTestServer.awaitMain(() -> !activity.priceItem.isEmpty());
        activity.onViewClicked(activity.ll_pic_price);
        idle();
        // Index 2 of the price options gives 30; in the video test, index 1 gives 20.
        choose(2);
        assertEquals("30", activity.tv_pic_price.getText().toString());
        activity.et_remark.setText("新的照片");
        activity.onViewClicked(activity.tvPreview);
        idle();
        // Publishing answers asynchronously, and the screen finishes once it is done.
        ApiTestServer.awaitMain(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        @SuppressWarnings("unchecked")
        List<RecordInPersonalSpaceEntity> mine = ((BaseBean<List<RecordInPersonalSpaceEntity>>) answer(SelectNewsRecordInPersonalSpaceView.class,
                "selectNewsRecordInPersonalSpace", v -> new SelectNewsRecordInPersonalSpacePresenter(v)
                        .getDataResults(me.getAccess_code(), me.getUser_info().getUserid(), "0"))).getResult();
        @SuppressWarnings("unchecked")
        List<FirstPageResults> feed = ((BaseBean<List<FirstPageResults>>) answer(GetNewsFirstPageView.class, "getNewsFirstPage",
                v -> new GetNewsFirstPagePresenter(v).getDataResults("0", me.getUser_info().getUserid(), me.getAccess_code()))).getResult();
        FirstPageResults post = feed.stream().filter(p -> "新的照片".equals(p.getRemark())).findFirst().orElse(null);
        // The price of 30 chosen above reaches the server, and the same newsid appears in the
        // user's own record list.
        assertEquals("30", post.getCosttolook());
        assertTrue(mine.stream().anyMatch(r -> r.getNewsid().equals(post.getNewsid())));
        // the picture went through OSS to the stand-in, which serves it back
        assertTrue(post.getThumbnailurl(), post.getThumbnailurl().startsWith(ApiTestServer.get().url() + "woyaoyue1221/Picture/"));
    }

    @Test
    public void videoPostWithAChosenCoverIsInTheFeed() throws Exception {
        UserInfoResults me = login(newUser("发布者"));
        ReleaseVideoActivity activity = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        // A PNG named v.mp4. The shadow retriever below answers by path, so the file's content is
        // never read as video here.
        String video = PeopleTestSupport.picture("v.mp4", Color.BLUE);
        // Duration 8000 ms, with frames at 0 µs (16 by 9, wide) and 1,000,000 µs (9 by 16,
        // upright).
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame(video, 1000000, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888)); // the cover
        cell(activity.recyclerView, 0, R.id.fiv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pick(activity, new LocalMedia(video, 8000, "video/mp4"));
        // Waits for Constant.isRelease before opening the cover step.
        ApiTestServer.awaitMain(() -> Constant.isRelease);

        activity.onViewClicked(activity.iv_face);
        idle();
        Intent faceRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        VideoFaceChooseActivity face = Robolectric.buildActivity(VideoFaceChooseActivity.class, faceRequest).setup().get();
        RecyclerView frames = face.findViewById(R.id.recyclerView);
        // Two frames were registered above, and the chooser must list two.
        assertEquals(2, frames.getAdapter().getItemCount());
        // Taps the second item, the upright frame at one second.
        cell(frames, 1, View.NO_ID).performClick();
        face.findViewById(R.id.tv_confirm).performClick();
        shadowOf(activity).receiveResult(faceRequest, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        ApiTestServer.awaitMain(() -> Constant.isRelease);

        activity.onViewClicked(activity.line_price_video);
        idle();
        // Index 1 of the price options gives 20 and index 3 of the free counts gives 3, as the
        // feed check at the end confirms.
        choose(1);
        activity.onViewClicked(activity.ll_free_num);
        idle();
        choose(3);
        activity.onViewClicked(activity.line_video_tag);
        idle();
        // The tag screen is skipped, and its result comes back directly with newstags set.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("newstags", "自拍"));
        activity.et_remark.setText("新的视频");
        activity.onViewClicked(activity.tvPreview);
        idle();
        Intent previewRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, previewRequest).setup().get();
        ImageView cover = preview.findViewById(R.id.iv_face);
        // The upright cover is taller than it is wide, which tells it apart from the wide first
        // frame.
        ApiTestServer.awaitMain(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicHeight() > cover.getDrawable().getIntrinsicWidth());
        assertTrue("the chosen (upright) cover shows", cover.getDrawable().getIntrinsicHeight() > cover.getDrawable().getIntrinsicWidth());
        preview.findViewById(R.id.tv_confirm).performClick();
        ApiTestServer.awaitMain(preview::isFinishing);
        // Hands back the preview's own result code, and on that the release screen finishes.
        shadowOf(activity).receiveResult(previewRequest, shadowOf(preview).getResultCode(), null);
        assertTrue(activity.isFinishing());

        @SuppressWarnings("unchecked")
        List<FirstPageResults> feed = ((BaseBean<List<FirstPageResults>>) answer(GetNewsFirstPageView.class, "getNewsFirstPage",
                v -> new GetNewsFirstPagePresenter(v).getDataResults("0", me.getUser_info().getUserid(), me.getAccess_code()))).getResult();
        FirstPageResults post = feed.stream().filter(p -> "新的视频".equals(p.getRemark())).findFirst().orElse(null);
        assertEquals("2", post.getDatatype());
        assertEquals("20", post.getCosttolook());
        assertEquals("3", post.getFreetolook());
        assertTrue(post.getThumbnailurl(), post.getThumbnailurl().contains("VideoPreViewImage/"));
    }

    /** A cover chosen while the video still uploads: publishing waits for both, and the video's upload is told and kept. */
    @Test
    public void aCoverChosenWhileTheVideoUploads() throws Exception {
        login(newUser("发布者"));
        ReleaseVideoActivity activity = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        cell(activity.recyclerView, 0, R.id.fiv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pick(activity, new LocalMedia(PeopleTestSupport.picture("v.mp4", Color.BLUE), 8000, "video/mp4"));
        // the cover comes back (as VideoFaceChooseActivity answers) before the video's upload has ended
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("faceUrl", PeopleTestSupport.picture("c.jpg", Color.RED)));
        ApiTestServer.awaitMain(() -> Constant.isRelease);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The screen's upList must be the very same list object as Constant.upList.
        assertSame(activity.upList, Constant.upList);
        activity.onViewClicked(activity.tvPreview);
        idle();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Both uploaded keys reach the preview: the video under Video/ and the cover under
        // VideoPreViewImage/.
        assertTrue(preview.getStringArrayListExtra("selectList").get(0).startsWith("Video/"));
        assertTrue(preview.getStringExtra("upFace").startsWith("VideoPreViewImage/"));
    }

    /** An upload that fails (server unreachable) is told, and its key is not handed on to publishing. */
    @Test
    public void aFailedVideoUploadIsToldAndNotPassedOn() throws Exception {
        login(newUser("发布者"));
        ReleaseVideoActivity activity = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        cell(activity.recyclerView, 0, R.id.fiv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // The server is taken down before picking, so the upload that picking starts fails.
        ApiTestServer.down();
        try {
            pick(activity, new LocalMedia(PeopleTestSupport.picture("v.mp4", Color.BLUE), 8000, "video/mp4"));
            ApiTestServer.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // get() in finally has the server running again for the steps and tests that follow,
            // even if the wait fails.
            ApiTestServer.get();
        }
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        activity.onViewClicked(activity.tvPreview);
        idle();
        // The preview still opens, but its selectList is empty.
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getStringArrayListExtra("selectList").isEmpty());
    }

    @Test
    public void publishingWithNothingPickedIsRefused() throws Exception {
        login(newUser("发布者"));
        ReleasePhotoActivity photo = Robolectric.buildActivity(ReleasePhotoActivity.class).setup().get();
        photo.onViewClicked(photo.tvPreview);
        idle();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        ReleaseVideoActivity video = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        video.onViewClicked(video.findViewById(R.id.tv_preview));
        idle();
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());
        // Neither screen starts another activity after refusing to publish.
        assertNull(shadowOf(video).getNextStartedActivity());
        assertNull(shadowOf(photo).getNextStartedActivity());
    }
}
