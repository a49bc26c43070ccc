/*
 * Robolectric tests of the people screens against ApiTestServer. They cover another user's centre
 * with its posts, videos and supporters, paging of its lists, supporter ranking and fans, and
 * following. They also cover private picture upload, identification, the approval web page and
 * editing one's own profile. Data is set up by running presenters through PeopleTestSupport.answer
 * or by posting to the server through HomeTests. Screens are then built and polled with
 * ApiTestServer.awaitMain. The texts helper lays a view out and joins each TextView's text with
 * '|' for substring checks, and page reaches the list of the centre's n-th fragment.
 */
package com.bridazo.yanyuan.mvp.activity;

import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.answer;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.image;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.login;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.newUser;
import static com.bridazo.yanyuan.mvp.activity.PeopleTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.entity.AuthenticationPicBean;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.fragment.HeaderViewPagerFragment;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.mvp.presenter.InsertPresentGiftPresenter;
import com.bridazo.yanyuan.mvp.presenter.PublishNewsPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShowAuthenticationPicPresenter;
import com.bridazo.yanyuan.mvp.view.InsertPresentGiftView;
import com.bridazo.yanyuan.mvp.view.PublishNewsView;
import com.bridazo.yanyuan.mvp.view.ShowAuthenticationPicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** People (issue 12): a user's centre, following, private pictures, identification. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /** The texts shown under view, once laid out. */
    private static String texts(View view) {
        // The view is measured at 1080 wide and at most 4000 tall, then laid out. This makes a
        // RecyclerView bind the rows that fit in that space, so their texts can be read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A '|' follows each text, so a check for "关注1|" cannot match the label 关注11.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static RecyclerView page(PersonalCenterActivity centre, int index) {
        // Fragments are taken in the fragment manager's list order. Each is cast to
        // HeaderViewPagerFragment, and its scrollable view to RecyclerView.
        return (RecyclerView) ((HeaderViewPagerFragment) centre.getSupportFragmentManager().getFragments().get(index)).getScrollableView();
    }

    private static PersonalCenterActivity centre(String tourid) {
        Intent intent = new Intent().putExtra("tourid", tourid);
        return Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
    }

    @Test
    public void anotherUsersCentreShowsInfoPostsVideosAndSupporters() throws Exception {
        UserInfoResults a = login(newUser("小雨"));
        // 小雨 publishes two posts of type 1 and one of type 2, so page 0 should hold two items and
        // page 1 one.
        for (String type : new String[]{"1", "1", "2"}) {
            answer(PublishNewsView.class, "publishNews", v -> new PublishNewsPresenter(v).getDataResults(a.getAccess_code(),
                    a.getUser_info().getUserid(), type, new String[]{"f"}, "", "小雨", "", "f.jpg", "我的动态", new String[]{"1"},
                    "", "", "1", "0", "0", ""));
        }
        UserInfoResults b = login(newUser("阿杰"));
        // 阿杰 gets 100 coins so his 10-coin gift to 小雨 can be paid.
        ApiTestServer.get().credit(b.getUser_info().getUserid(), 100);
        answer(InsertPresentGiftView.class, "insertPresentView", v -> new InsertPresentGiftPresenter(v).getDataResults(
                b.getAccess_code(), b.getUser_info().getUserid(), a.getUser_info().getUserid(), "10"));

        PersonalCenterActivity centre = centre(a.getUser_info().getUserid());
        TextView name = centre.findViewById(R.id.tv_personal_name);
        // The test waits for all three loads together: the name, anything on page 1, and the giver
        // on page 2.
        ApiTestServer.awaitMain(() -> "小雨".contentEquals(name.getText()) && page(centre, 1).getAdapter().getItemCount() > 0
                && texts(page(centre, 2)).contains("阿杰"));
        assertEquals("小雨", name.getText().toString());
        assertEquals(2, page(centre, 0).getAdapter().getItemCount());
        assertTrue(texts(page(centre, 1)).contains("小雨"));
        assertTrue(texts(page(centre, 2)).contains("打赏10缘豆"));
    }

    @Test
    public void picturesAndVideosPageOnceEachAndApartFromAnotherCentre() throws Exception {
        String phone = newUser("小雨");
        UserInfoResults a = login(phone);
        // 25 posts of each type are made, so each list should grow 10, then 20, then 25.
        for (int i = 0; i < 25; i++) {
            for (String type : new String[]{"1", "2"}) {
                HomeTests.post("news/operation/publishNews.action", "access_code", a.getAccess_code(), "remark", "作品" + i,
                        "datatype", type, "newsinfo[]", "http://127.0.0.1/p.jpg", "picturerate[]", "1", "thumbrate", "1");
            }
        }
        for (boolean own : new boolean[]{false, true}) { // another user's centre, then one's own
            login(own ? phone : newUser("阿杰"));
            int head = own ? 2 : 0; // one's own lists count their refresh header and load-more footer
            PersonalCenterActivity centre = centre(a.getUser_info().getUserid());
            for (int index : new int[]{0, 1}) {
                RecyclerView list = page(centre, index);
                // The first page brings 10 rows.
                HomeTests.waitFor(() -> list.getAdapter().getItemCount() == 10 + head);
                for (int i = 0; i < 3; i++) { // at the bottom three times before the next page comes
                    // The small scroll up before each jump to the bottom makes every pass a new
                    // arrival at the end.
                    list.scrollBy(0, -50);
                    list.scrollBy(0, 100000);
                }
                HomeTests.waitFor(() -> list.getAdapter().getItemCount() >= 20 + head);
                // The sleep and idle give any extra load time to land, so an exact 20 shows the
                // next page came only once.
                Thread.sleep(300);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(20 + head, list.getAdapter().getItemCount());
            }
            PersonalCenterActivity again = centre(a.getUser_info().getUserid()); // the same page opened once more
            // A second centre for the same user must start from its own first 10 rows, not from
            // the first centre's 20.
            HomeTests.waitFor(() -> page(again, 0).getAdapter().getItemCount() == 10 + head
                    && page(again, 1).getAdapter().getItemCount() == 10 + head);
            for (int index : new int[]{0, 1}) {
                // Back on the first centre, one more trip to the bottom brings the last 5 of 25,
                // so it kept its own paging.
                RecyclerView list = page(centre, index);
                list.scrollBy(0, -50);
                list.scrollBy(0, 100000);
                HomeTests.waitFor(() -> list.getAdapter().getItemCount() >= 25 + head);
                Thread.sleep(300);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(25 + head, list.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void supportersAreOnePerGiverLargestFirstAndFansShowWhatTheyGave() throws Exception {
        String phone = newUser("小雨");
        String to = login(phone).getUser_info().getUserid();
        java.util.Map<String, UserInfoResults> givers = new java.util.HashMap<>();
        for (String name : new String[]{"晓晓", "阿杰", "大伟"}) {
            UserInfoResults g = login(newUser(name));
            givers.put(name, g);
            ApiTestServer.get().credit(g.getUser_info().getUserid(), 100);
            // Each giver follows 小雨, so they are expected in her fans list.
            HomeTests.post("datas/addUserLike.action", "access_code", g.getAccess_code(), "likeuser", to);
        }
        // 晓晓 gives twice (30, then 5), so the podium should show her once with 35, between 大伟's 50
        // and 阿杰's 20.
        for (String[] gift : new String[][]{{"晓晓", "30"}, {"阿杰", "20"}, {"大伟", "50"}, {"晓晓", "5"}}) {
            UserInfoResults g = givers.get(gift[0]);
            answer(InsertPresentGiftView.class, "insertPresentView", v -> new InsertPresentGiftPresenter(v).getDataResults(
                    g.getAccess_code(), g.getUser_info().getUserid(), to, gift[1]));
        }

        PersonalCenterActivity centre = centre(to);
        // Page 2 is the supporters page, and 大伟 appearing on it means it has loaded.
        ApiTestServer.awaitMain(() -> texts(page(centre, 2)).contains("大伟"));
        View podium = page(centre, 2);
        assertEquals("大伟 打赏50缘豆, 晓晓 打赏35缘豆, 阿杰 打赏20缘豆", String.format("%s %s, %s %s, %s %s",
                text(podium, R.id.tv_nickname_top1), text(podium, R.id.tv_pay_1), text(podium, R.id.tv_nickname_top2),
                text(podium, R.id.tv_pay_2), text(podium, R.id.tv_nickname_top3), text(podium, R.id.tv_pay_3)));

        // The test signs back in as the receiver to open her fans screen.
        String code = login(phone).getAccess_code();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        View list = fans.findViewById(R.id.list);
        ApiTestServer.awaitMain(() -> texts(list).contains("大伟"));
        // The joined texts become the failure message.
        assertTrue(texts(list), texts(list).contains("打赏 35 缘豆") && texts(list).contains("打赏 50 缘豆") && texts(list).contains("打赏 20 缘豆"));
        // the gifts are taken in at once: the receiver's income holds them
        assertEquals("105", HomeTests.post("yuandou/data/getLastestYandou.action", "access_code", code)
                .getAsJsonObject("result").get("yuanbi").getAsString());
    }

    /**
     * The id must name a TextView under the given view.
     */
    private static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    @Test
    public void followFromTheCentreShowsInMyAttentionAndTheirFans() throws Exception {
        // 小雨 follows 阿杰 from his centre. Then, signed in as 阿杰, the test expects 小雨 among his
        // fans.
        String phoneB = newUser("阿杰");
        UserInfoResults b = login(phoneB);
        login(newUser("小雨"));
        PersonalCenterActivity centre = centre(b.getUser_info().getUserid());
        TextView follow = centre.findViewById(R.id.tv_attention);
        // Follow is pressed only after the profile has loaded.
        ApiTestServer.awaitMain(() -> "阿杰".contentEquals(((TextView) centre.findViewById(R.id.tv_personal_name)).getText()));
        follow.performClick();
        ApiTestServer.awaitMain(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());

        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        ApiTestServer.awaitMain(() -> texts(attention.mRecyclerView).contains("阿杰"));
        assertTrue(texts(attention.mRecyclerView).contains("阿杰"));

        login(phoneB);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        View list = fans.findViewById(R.id.list);
        ApiTestServer.awaitMain(() -> texts(list).contains("小雨"));
        assertTrue(texts(list).contains("小雨"));
    }

    @Test
    public void myAttentionPagesPastItsFirstTen() throws Exception {
        String code = login(newUser("小雨")).getAccess_code();
        // 13 users are followed, three past the first 10, so 关注11 to 关注13 only appear after
        // paging.
        for (int i = 1; i <= 13; i++) {
            HomeTests.post("datas/addUserLike.action", "access_code", code, "likeuser", ApiTestServer.get().userId(newUser("关注" + i)));
        }
        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // Each poll scrolls to the bottom to ask for more and reads the texts. It then requests a
        // layout so the next poll's measure binds any new rows.
        ApiTestServer.awaitMain(() -> {
            attention.mRecyclerView.scrollBy(0, 100000);
            boolean all = texts(attention.mRecyclerView).contains("关注13|");
            attention.mRecyclerView.requestLayout();
            return all;
        });
        // Both 关注11 and 关注13 present means the second page was added to the first.
        assertTrue(texts(attention.mRecyclerView).contains("关注11|") && texts(attention.mRecyclerView).contains("关注13|"));
    }

    @Test
    public void myPrivatePicturesUploadAndList() throws Exception {
        login(newUser("晓晓"));
        PictureDynamicsActivity activity = Robolectric.buildActivity(PictureDynamicsActivity.class).setup().get();
        // Confirm starts the picture choice that pick then answers.
        activity.findViewById(R.id.tv_confirm).performClick();
        pick(activity, image("private.png"));
        ApiTestServer.awaitMain(() -> activity.mDataAdapter.getItemCount() == 1);
        String url = activity.mDataAdapter.getDataList().get(0).getDataurl();
        // The stored URL must lie under the server's PrivatePic folder and return 200, so the file
        // was really saved.
        assertTrue(url, url.startsWith(ApiTestServer.get().url() + "woyaoyue1221/PrivatePic/"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void identificationShowsAndUpdatesItsPicture() throws Exception {
        UserInfoResults b = login(newUser("阿杰"));
        Intent intent = new Intent().putExtra("adminaffirm", "0");
        IdentificationActivity activity = Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_img_1).performClick();
        pick(activity, image("card.png"));
        activity.findViewById(R.id.tv_confirm).performClick();
        TextView tips = activity.findViewById(R.id.tv_tips);
        // After confirming, the tips text should turn to the under-review message.
        ApiTestServer.awaitMain(() -> "认证审核中".contentEquals(tips.getText()));
        assertEquals("认证审核中", tips.getText().toString());
        // The stored pictures are read back through the presenter. The first picture's URL must
        // lie under the Attestation folder and be served.
        @SuppressWarnings("unchecked")
        AuthenticationPicBean pics = ((BaseBean<AuthenticationPicBean>) answer(ShowAuthenticationPicView.class, "getPicView",
                v -> new ShowAuthenticationPicPresenter(v).getDataResults(b.getAccess_code(), b.getUser_info().getUserid()))).getResult();
        assertTrue(pics.getAuthpic1(), pics.getAuthpic1().startsWith(ApiTestServer.get().url() + "woyaoyue1221/Attestation/"));
        assertEquals(200, ((HttpURLConnection) new URL(pics.getAuthpic1()).openConnection()).getResponseCode());
    }

    @Test
    public void approvePageLoadsOverHttps() throws Exception {
        login(newUser("晓晓"));
        Intent intent = new Intent().putExtra("adminaffirm", "0");
        MyApproveActivity approve = Robolectric.buildActivity(MyApproveActivity.class, intent).setup().get();
        // Only the last URL the web view loaded is checked, and it must start with the https page
        // address.
        String url = shadowOf(approve.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.app.example/"));
    }

    @Test
    public void myOwnCentreEditsMyProfile() throws Exception {
        UserInfoResults c = login(newUser("晓晓"));
        PersonalCenterActivity centre = centre(c.getUser_info().getUserid());
        TextView name = centre.findViewById(R.id.tv_personal_name);
        ApiTestServer.awaitMain(() -> "晓晓".contentEquals(name.getText()));
        centre.findViewById(R.id.tv_edit).performClick();
        // The dialog only exists after the click, so the test waits until the field is set.
        ApiTestServer.awaitMain(() -> centre.editDialog != null);
        ((TextView) centre.editDialog.findViewById(R.id.et_nickname)).setText("晓晓呀");
        ((TextView) centre.editDialog.findViewById(R.id.et_signature)).setText("爱旅行");
        ((android.app.AlertDialog) centre.editDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming saves both fields, and the centre then shows the new name and signature.
        ApiTestServer.awaitMain(() -> "晓晓呀".contentEquals(name.getText()));
        assertEquals("晓晓呀", name.getText().toString());
        assertEquals("爱旅行", ((TextView) centre.findViewById(R.id.tv_personal_infoi_sign)).getText().toString());
    }
}
