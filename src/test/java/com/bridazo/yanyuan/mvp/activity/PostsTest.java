/*
 * Robolectric tests of the post detail screens against a server from HomeTests.freshServer, opened
 * the way a feed opens them. open signs a sample user in, finds the feed item by its remark, and
 * starts the screen with that item as JSON. Helpers post comments, publish new posts, like
 * comments and buy locked content through the recharge dialog. Assertions check both the screen's
 * views and the server's records, which are read back through post. The fields server, code and
 * item carry state from open to the test body: publish and several tests replace server with a
 * fresh one, and open reuses whichever server is set.
 */
package com.bridazo.yanyuan.mvp.activity;

import static com.bridazo.yanyuan.home.HomeTests.post;
import static com.bridazo.yanyuan.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.adapter.PhotoPagerAdapter;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;
import com.bridazo.yanyuan.mvp.fragment.PhotoFragment;
import com.bridazo.yanyuan.server.ApiServer;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * The post screens, opened from a feed item as the feeds open them, on the API server stand-in
 * (sample posts: 小雨's "春天的花" (free) and "写真集" (1 of 3 free, 30 coins), 阿杰's "今天的午饭",
 * 晓晓's video "海边视频"), and on posts that a test publishes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /**
     * Null until a test or publish makes a fresh server. open makes one only when none is set, so
     * a post published earlier in the same test is still there.
     */
    private ApiServer server;
    /**
     * Access code of the user that open signed in. feedItem, firstComment and the count checks
     * send it, so the answers are what that user sees.
     */
    private String code = "";
    /**
     * The feed item the screen was opened on; tests read its newsid.
     */
    private JsonObject item;

    /** Signs the sample user in and opens the screen on the feed's item with this text. */
    private <T extends Activity> T open(String phone, Class<T> screen, String remark) throws IOException {
        if (server == null) {
            server = HomeTests.freshServer();
        }
        code = HomeTests.login(phone);
        item = feedItem(remark);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Round-trips the JSON through FirstPageResults so the extra carries the fields of that
        // entity. The screens get it under newsInfo, with the position under the key postion.
        intent.putExtra("newsInfo", new Gson().toJson(new Gson().fromJson(item, FirstPageResults.class)));
        intent.putExtra("postion", 0);
        // setup() runs create, start and resume, so the screen asks for the post's details at
        // once.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The post's details have come: its pages, its counts or its video.
        waitFor(() -> pages(activity, R.id.myviewpager) + pages(activity, R.id.viewpager) > 0
                || ((TextView) activity.findViewById(R.id.tv_photo_comment_num)).length() > 0 || video(activity).endsWith(".mp4"));
        return activity;
    }

    /** The feed's item with this text, as the signed-in user (if any) sees it. */
    private JsonObject feedItem(String remark) throws IOException {
        JsonObject found = null;
        // Scans only the first page (rownumber 0). The last item with this remark wins, and null
        // comes back when none matches.
        for (JsonElement e : post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0", "access_code", code).getAsJsonArray("result")) {
            if (remark.equals(e.getAsJsonObject().get("remark").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** Publishes a post of the user with this phone ("1" pictures, "2" a video) of the stand-in's sample files; its newsid. */
    private String publish(String phone, String datatype, String remark, int free, int price, String... files) throws IOException {
        // Starts from a fresh server on every call, so each round of a loop gets a post with no
        // comments left from the round before. open then reuses this server.
        server = HomeTests.freshServer();
        // Form fields as name and value pairs; HomeTests.signIn supplies the author's access code.
        List<String> fields = new ArrayList<>(Arrays.asList("access_code", HomeTests.signIn(phone), "datatype", datatype,
                "remark", remark, "freetolook", String.valueOf(free), "costtolook", String.valueOf(price)));
        for (String file : files) {
            // One newsinfo[] entry per file, each pointing at the server's sample file, for
            // example a URL ending in oss/sample/p3.jpg.
            Collections.addAll(fields, "newsinfo[]", server.url() + "oss/sample/" + file);
        }
        post("news/operation/publishNews.action", fields.toArray(new String[0]));
        // Reads the new id back from the feed by remark, so the remark must match only this post
        // for the right id to come back.
        return feedItem(remark).get("newsid").getAsString();
    }

    /** 小雨 comments on the post. */
    private static void comment(String newsid) throws IOException {
        // Signs in again on each call, and every comment has the same text.
        post("news/operation/addComment.action", "access_code", HomeTests.signIn(HomeTests.XIAOYU), "newsid", newsid, "commentcontext", "漂亮");
    }

    /** The first comment on the post, as the signed-in user sees it. */
    private JsonObject firstComment(String newsid) {
        // Wrapped as unchecked because it runs inside waitFor conditions, which cannot throw
        // IOException.
        try {
            return post("news/operation/showComment.action", "newsid", newsid, "rownumber", "0", "access_code", code)
                    .getAsJsonArray("result").get(0).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Shows the comment list with the view of this id and taps the heart of its first row; waits for the like at the server. */
    private void likeFirstComment(Activity activity, int listToggle, String newsid) {
        commentList(activity, listToggle).findViewById(R.id.ll_zan).performClick();
        // Done once the server reports commentlike as 1 for the signed-in user.
        waitFor(() -> "1".equals(firstComment(newsid).get("commentlike").getAsString()));
    }

    /** Shows the comment list with the view of this id, laid out until its first row's heart is there. */
    private static View commentList(Activity activity, int listToggle) {
        click(activity, listToggle);
        View list = activity.findViewById(R.id.list);
        // Rows exist only after layout, so each check measures the list at 1080 by 1000 and lays
        // it out again until the first row's heart is attached.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1000);
            return list.findViewById(R.id.ll_zan) != null;
        });
        return list;
    }

    private static String video(Activity activity) {
        View player = activity.findViewById(R.id.detail_player);
        // The player's first child is taken as the VideoView. With no player this returns an empty
        // string, and a null path becomes the text null, so endsWith checks stay simple.
        return player == null ? "" : String.valueOf(shadowOf((VideoView) ((ViewGroup) player).getChildAt(0)).getVideoPath());
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Goes through waitFor once with a condition that already holds, so whatever waitFor does
        // before checking also runs after every click.
        waitFor(() -> true);
    }

    /** Clicks the view with this id in the dialog that shows last. */
    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int pages(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // Returns 0 when the screen has no pager with this id or the pager has no adapter yet.
        // Callers can therefore add the counts for both pager ids and cover every screen.
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private int countOf(String path, String... fields) throws IOException {
        // Number of entries in the result array of the posted request.
        return post(path, fields).getAsJsonArray("result").size();
    }

    /**
     * The three photo screens use myviewpager, PhotoPlayNewActivity uses viewpager, and both video
     * screens load the sample v1.mp4. PhotoPlayViewActivity and VedioPlayActivity must also show a
     * GifDrawable in iv_chat.
     */
    @Test
    public void picturesAndVideoShowOnEachScreen() throws Exception {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(PhotoPlayActivity.class, PhotoPlayViewActivity.class, PhotoPlayView2Activity.class)) {
            Activity activity = open(HomeTests.AJIE, screen, "春天的花");
            // The free sample post has two pictures, so the pager shows two pages.
            waitFor(() -> pages(activity, R.id.myviewpager) == 2);
            if (screen == PhotoPlayViewActivity.class) {
                waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_chat)).getDrawable() instanceof GifDrawable);
            }
        }
        Activity newer = open(HomeTests.AJIE, PhotoPlayNewActivity.class, "春天的花");
        waitFor(() -> pages(newer, R.id.viewpager) == 2);
        for (Class<? extends Activity> screen : java.util.Arrays.asList(VedioPlayActivity.class, VedioPlayOldActivity.class)) {
            Activity activity = open(HomeTests.AJIE, screen, "海边视频");
            waitFor(() -> video(activity).endsWith("oss/sample/v1.mp4"));
            if (screen == VedioPlayActivity.class) {
                waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_chat)).getDrawable() instanceof GifDrawable);
            }
        }
    }

    /**
     * The pager is built by hand with one entry and then given a new list through setDataList. The
     * new entry's flags make its page show the lock, so a locked page appearing proves the pager
     * drew the new list instead of keeping its first fragment.
     */
    @Test
    public void photoPagerShowsTheListThatReplacesItsOwn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.myviewpager);
        activity.setContentView(pager);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Collections.singletonList(new NewsDetailEntity("1", "1", "p1.jpg", "1", true, "1"))));
        pager.setAdapter(adapter);
        // Waits until the pager has attached the one page's fragment view.
        waitFor(() -> pager.getChildCount() == 1);
        assertNull(lockedPage(activity));
        adapter.setDataList(new ArrayList<>(Collections.singletonList(new NewsDetailEntity("2", "1", "p3.jpg", "1", false, "0"))));
        waitFor(() -> lockedPage(activity) != null);
    }

    @Test
    public void aFreeVideoShowsWholeToAnotherUser() throws Exception {
        server = HomeTests.freshServer();
        // Posted with costtolook 0 and no free count. Opened by another user, the video must show
        // with no lock.
        post("news/operation/publishNews.action", "access_code", HomeTests.signIn(HomeTests.XIAOYU), "datatype", "2",
                "newsinfo[]", server.url() + "oss/sample/v1.mp4", "remark", "免费视频", "costtolook", "0");
        VedioPlayActivity activity = open(HomeTests.AJIE, VedioPlayActivity.class, "免费视频");
        // The screen shows the description with one leading space.
        waitFor(() -> " 免费视频".contentEquals(activity.tv_photo_view_desc.getText()));
        assertEquals(View.GONE, activity.ll_lock.getVisibility());
    }

    @Test
    public void likeAndUnlike() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        // The first tap gives selected with a count of 1, the second gives unselected with 0, and
        // afterwards the server holds no like record for this user.
        click(activity, R.id.tv_photo_play_view_zan);
        waitFor(() -> activity.tv_photo_play_view_zan.isSelected() && "1".contentEquals(activity.tv_photo_play_view_zan.getText()));
        click(activity, R.id.tv_photo_play_view_zan);
        waitFor(() -> !activity.tv_photo_play_view_zan.isSelected() && "0".contentEquals(activity.tv_photo_play_view_zan.getText()));
        assertEquals(0, countOf("news/data/getGoodButtonRecord.action", "access_code", code));
    }

    @Test
    public void commentShowsInTheList() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        // tv_remark opens the comment dialog. The text goes into its field and is sent with its
        // button.
        click(activity, R.id.tv_remark);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("真好看");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        waitForToast("评论提交成功");
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() > 0);
        // Checks the server too: the first comment on the post's first page is the one just sent.
        assertEquals("真好看", post("news/operation/showComment.action", "newsid", item.get("newsid").getAsString(), "rownumber", "0")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("commentcontext").getAsString());
    }

    /**
     * On each screen 晓晓 reads all 11 comments of a post, comments herself, and scrolls down
     * again: the reloaded list pages on from its first page to all 12.
     */
    @Test
    public void commentsPageOnAfterACommentOnEachScreen() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(PhotoPlayActivity.class, PhotoPlayViewActivity.class,
                PhotoPlayView2Activity.class, VedioPlayActivity.class, VedioPlayOldActivity.class)) {
            // Screens whose class name starts with Vedio are the video screens. They get a free
            // video post; the others get a picture post with one free picture and price 0.
            boolean video = screen.getSimpleName().startsWith("Vedio");
            String newsid = video ? publish(HomeTests.XIAOYU, "2", "短片", 0, 0, "v1.mp4") : publish(HomeTests.XIAOYU, "1", "相册", 1, 0, "p3.jpg");
            for (int i = 0; i < 11; i++) {
                comment(newsid);
            }
            Activity activity = open(HomeTests.XIAOXIAO, screen, video ? "短片" : "相册");
            RecyclerView list = activity.findViewById(R.id.list);
            // A page holds 10 comments, so 11 comments show as 10 rows, and scrolling to the end
            // loads the 11th.
            waitFor(() -> commentRows(list) == 10);
            scrollToEnd(list);
            waitFor(() -> commentRows(list) == 11);
            scrollToEnd(list); // the last page was short: no more
            // Cleared so waitForToast sees this round's toast and not the identical one left over
            // from the previous screen.
            ShadowToast.reset();
            click(activity, R.id.tv_remark);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("真好看");
            dialog.findViewById(R.id.dialog_comment_bt).performClick();
            waitForToast("评论提交成功");
            // Sending a comment reloads the list from its first page, which shows 10 rows of the
            // 12. One more scroll then brings in the last 2.
            waitFor(() -> commentRows(list) == 10);
            scrollToEnd(list);
            waitFor(() -> commentRows(list) == 12);
        }
    }

    /** The comment rows of the list, less its load-more footer. */
    private static int commentRows(RecyclerView list) {
        // One adapter item is the footer, so 10 rows means an item count of 11.
        return list.getAdapter().getItemCount() - 1;
    }

    /** Lays the list out 300 px high and scrolls it from its top to its end, where it asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // 300 px is shorter than the rows, so the list can scroll. Laying it out here also creates
        // the rows the scroll needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // Scrolling to the top first makes the downward scroll a real move even when the list
        // already sits at its end, so every call reaches the end afresh.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    @Test
    public void likeAComment() throws Exception {
        // A fresh server, so the sample post has just the one comment added below and
        // likeFirstComment finds it first.
        server = HomeTests.freshServer();
        String newsid = feedItem("春天的花").get("newsid").getAsString();
        comment(newsid);
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        likeFirstComment(activity, R.id.tv_photo_comment_num, newsid);
    }

    @Test
    public void aCommentsHeartTappedTwiceFlipsBack() throws Exception {
        server = HomeTests.freshServer();
        comment(feedItem("春天的花").get("newsid").getAsString());
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        View list = commentList(activity, R.id.tv_photo_comment_num);
        // The second tap comes before the answer to the first has redrawn the row.
        list.findViewById(R.id.ll_zan).performClick();
        list.findViewById(R.id.ll_zan).performClick();
        ImageView heart = list.findViewById(R.id.iv_zan);
        // After two quick taps the heart shows the unliked picture again.
        assertEquals(R.drawable.img_no_zan, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Lets the pending answers to both taps run before the test ends.
        waitFor(() -> true);
    }

    @Test
    public void collectAndUncollect() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        click(activity, R.id.iv_like);
        // The first tap switches the icon to icon_attention2x and the server lists one favorite.
        // The second tap switches it back and leaves none.
        waitFor(() -> shadowOf(activity.iv_like.getDrawable()).getCreatedFromResId() == R.drawable.icon_attention2x);
        assertEquals(1, countOf("news/data/selectFavoRecord.action", "access_code", code, "rownumber", "0"));
        click(activity, R.id.iv_like);
        waitFor(() -> shadowOf(activity.iv_like.getDrawable()).getCreatedFromResId() == R.drawable.icon_no_attentionx);
        assertEquals(0, countOf("news/data/selectFavoRecord.action", "access_code", code, "rownumber", "0"));
    }

    @Test
    public void followTheAuthor() throws Exception {
        // XIAOYU opens a post by another author, so the follow button shows. After following, the
        // button hides and the user's interest list has one entry.
        PhotoPlayViewActivity activity = open(HomeTests.XIAOYU, PhotoPlayViewActivity.class, "今天的午饭");
        waitFor(() -> activity.tv_attention.getVisibility() == View.VISIBLE);
        click(activity, R.id.tv_attention);
        waitForToast("关注成功");
        assertEquals(View.GONE, activity.tv_attention.getVisibility());
        assertEquals(1, countOf("news/operation/getInterestPage.action", "access_code", code, "rownumber", "0"));
    }

    @Test
    public void blacklistTheAuthor() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.AJIE, PhotoPlayViewActivity.class, "春天的花");
        click(activity, R.id.iv_user_more);
        clickInDialog(R.id.tv_upload_gallery);
        waitForToast("加入黑名单成功!");
        // The sample feed holds four posts, two of them by the blacklisted author, so 4 − 2 = 2
        // remain for this user.
        assertEquals(2, countOf("entry/news/operation/getNewsFirstPage.action", "rownumber", "0", "access_code", code));
    }

    @Test
    public void shareRefusalIsReported() throws Exception {
        VedioPlayActivity activity = open(HomeTests.AJIE, VedioPlayActivity.class, "海边视频");
        click(activity, R.id.iv_share);
        // Choosing the WeChat friend option fails when no WeChat client is installed, and the
        // screen reports this in a toast.
        clickInDialog(R.id.ll_share_weixin_friend);
        waitForToast("分享失败:您还未安装微信客户端");
    }

    @Test
    public void buyALockedPost() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.XIAOXIAO, PhotoPlayViewActivity.class, "写真集");
        // The sample album has three pictures with one free, so there is a locked page to buy.
        // After buying, no page is locked and all three remain.
        waitFor(() -> pages(activity, R.id.myviewpager) == 3);
        buy(activity, () -> lockedPage(activity));
        waitFor(() -> lockedPage(activity) == null && pages(activity, R.id.myviewpager) == 3);
    }

    /**
     * 晓晓 (no coins) buys the post through the view that offers it: 去充值 opens the recharge
     * screen; once it comes back after the test's own credit, the offer buys.
     */
    private void buy(Activity activity, Supplier<View> offer) {
        offer.get().performClick();
        // With no coins, the offer's dialog is the recharge prompt.
        assertTrue(HomeTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去充值"));
        // Submitting the prompt starts RechargeActivity for result.
        clickInDialog(R.id.commom_dialog_submit);
        Intent recharge = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // 100 coins cover both prices used in these tests, 30 and 50.
        server.credit(server.userId(HomeTests.XIAOXIAO), 100);
        // Answers the recharge screen with RESULT_OK and no data.
        shadowOf(activity).receiveResult(recharge, Activity.RESULT_OK, null);
        // Once the new balance has come, the offer is the purchase itself.
        waitFor(() -> {
            // Each round taps the offer again. While the old balance is still in use, the recharge
            // prompt comes back and is dismissed so the next round starts clean.
            offer.get().performClick();
            boolean toRecharge = HomeTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去充值");
            if (toRecharge) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            return !toRecharge;
        });
        // Confirms the purchase dialog, which has replaced the recharge prompt.
        clickInDialog(R.id.commom_dialog_submit);
        waitForToast("购买成功");
    }

    /** The view of a page of the pager that shows a locked picture, or null. */
    private static View lockedPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first PhotoFragment whose view has ll_lock showing. Fragments with no
            // view yet are skipped.
            if (f instanceof PhotoFragment && f.getView() != null && f.getView().findViewById(R.id.ll_lock).getVisibility() == View.VISIBLE) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void deleteOwnPost() throws Exception {
        PhotoPlayViewActivity activity = open(HomeTests.XIAOYU, PhotoPlayViewActivity.class, "春天的花");
        click(activity, R.id.iv_user_more);
        // The author of the post sees the delete option.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_secret).getVisibility());
        clickInDialog(R.id.tv_delete_secret);
        waitForToast("删除成功");
        assertTrue(activity.isFinishing());
        // Four sample posts less the deleted one leaves 3, fetched without an access code.
        assertEquals(3, countOf("entry/news/operation/getNewsFirstPage.action", "rownumber", "0"));
    }

    @Test
    public void reportThePost() throws Exception {
        VedioPlayActivity activity = open(HomeTests.AJIE, VedioPlayActivity.class, "海边视频");
        click(activity, R.id.iv_user_more);
        // On another user's post the delete option is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_secret).getVisibility());
        clickInDialog(R.id.tv_upload_secret);
        waitFor(() -> true);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBadReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the same newsInfo that the post screen was started with.
        assertEquals(activity.getIntent().getStringExtra("newsInfo"), report.getStringExtra("newsInfo"));
    }

    @Test
    public void photoPlayShowsTheBoughtAlbumUnlocked() throws Exception {
        likeACommentAndBuyTheAlbum(PhotoPlayActivity.class);
    }

    @Test
    public void photoPlayNewBuysALockedPicture() throws Exception {
        likeACommentAndBuyTheAlbum(PhotoPlayNewActivity.class);
    }

    /** 晓晓 likes a comment on an album of 小雨's (one picture free, 30 coins) and buys it; its pages show unlocked. */
    private void likeACommentAndBuyTheAlbum(Class<? extends FragmentActivity> screen) throws IOException {
        // Two pictures, one free, price 30, so one page stays locked until it is bought.
        String newsid = publish(HomeTests.XIAOYU, "1", "相册", 1, 30, "p3.jpg", "p4.jpg");
        comment(newsid);
        FragmentActivity activity = open(HomeTests.XIAOXIAO, screen, "相册");
        // iv_comment is the control that opens the comment list on these screens.
        likeFirstComment(activity, R.id.iv_comment, newsid);
        waitFor(() -> lockedPage(activity) != null);
        buy(activity, () -> lockedPage(activity));
        // Pages are summed over both pager ids because PhotoPlayActivity uses myviewpager and
        // PhotoPlayNewActivity uses viewpager. The expected result is two pages with none locked.
        waitFor(() -> lockedPage(activity) == null && pages(activity, R.id.myviewpager) + pages(activity, R.id.viewpager) == 2);
    }

    @Test
    public void photoPlayView2OffersNoDelete() throws Exception {
        // The author opens their own post, yet this screen keeps the delete option hidden.
        publish(HomeTests.XIAOYU, "1", "相册", 1, 0, "p3.jpg");
        PhotoPlayView2Activity activity = open(HomeTests.XIAOYU, PhotoPlayView2Activity.class, "相册");
        click(activity, R.id.iv_user_more);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_secret).getVisibility());
    }

    @Test
    public void vedioPlayOldUncoversTheBoughtVideo() throws Exception {
        // A video with price 50 and nothing free, so the lock shows. On this screen iv_nail2 is
        // the view that offers the purchase.
        String newsid = publish(HomeTests.XIAOYU, "2", "短片", 0, 50, "v1.mp4");
        comment(newsid);
        VedioPlayOldActivity activity = open(HomeTests.XIAOXIAO, VedioPlayOldActivity.class, "短片");
        likeFirstComment(activity, R.id.iv_comment, newsid);
        waitFor(() -> activity.ll_lock.getVisibility() == View.VISIBLE);
        buy(activity, () -> activity.iv_nail2);
        waitFor(() -> activity.ll_lock.getVisibility() == View.GONE);
    }
}
