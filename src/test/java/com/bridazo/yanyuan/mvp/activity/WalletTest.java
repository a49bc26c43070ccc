/*
 * Signs in with seeded accounts and drives the wallet screens. It covers the recharge page's
 * JavaScript bridge for each pay kind, the bought and collected lists, and their paging on a
 * phone-sized layout. It also covers a failed load-more after the login expires and the lists
 * opening without a stored user. Server state is set up through presenters with call or by raw
 * requests with HomeTests.post, and the screens are then checked through their laid-out rows and
 * toasts.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.presenter.InsertExpenseForBuyPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertWeiXinVipUserPresenter;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForBuy;
import com.bridazo.yanyuan.mvp.view.InsertWeiXinVipUserView;
import com.bridazo.yanyuan.util.SPUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: recharge by each pay kind stays unpaid; bought and collected posts are listed. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ScreenTestSupport {

    @Test
    public void eachRechargeReachesItsPayServiceAndStaysUnpaid() throws Exception {
        signIn("13800000001", "123456");
        // The coin balance before recharging, compared at the end to show that no payment was
        // credited.
        String coins = myInfo().getRecharge();
        RechargeActivity recharge = open(RechargeActivity.class, intent(RechargeActivity.class));
        WebView page = recharge.findViewById(R.id.web_view);
        // The page's script reaches the activity through the object registered under the name
        // "control"; calling it here does what the page's script would.
        RechargeActivity.JavaScriptInterfaces bridge =
                (RechargeActivity.JavaScriptInterfaces) shadowOf(page).getJavascriptInterface("control");
        for (String kind : new String[]{"0", "1"}) { // Alipay, WeChat
            // The reset makes each kind's wait need its own failure toast, and String.valueOf lets
            // the wait poll while no toast exists.
            ShadowToast.reset();
            bridge.getPayInfo("10", "100猿豆", kind);
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        }
        bridge.getPayInfo("10", "100猿豆", "2"); // Yun pay: its page shows the server's order
        // Pay kind "2" starts another screen instead of showing a toast; that screen is opened
        // from the started intent so the URL its WebView loaded can be read.
        Activity yun = open(nextStarted(recharge));
        String url = shadowOf((WebView) yun.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The order page is expected under the API root's pay/ path.
        assertTrue(url, url.startsWith(System.getProperty("yanyuan.api") + "pay/"));
        assertFalse(recharge.isFinishing());
        // None of the three attempts changed the balance.
        assertEquals(coins, myInfo().getRecharge());
        BaseBean vip = call(InsertWeiXinVipUserView.class,
                v -> new InsertWeiXinVipUserPresenter(v).getDataResults(saved("access_code"), me().getUserid()));
        assertEquals("0", vip.getSuccess()); // no VIP without a paid order either
    }

    @Test
    public void boughtPostsAreListed() {
        signIn("13800000002", "123456");
        FirstPageResults locked = null;
        // Keeps the last feed post with that remark, since the loop does not stop at the first
        // match.
        for (FirstPageResults post : feed()) if ("写真集".equals(post.getRemark())) locked = post;
        FirstPageResults post = locked;
        BaseBean bought = call(InsertExpenseForBuy.class, v -> new InsertExpenseForBuyPresenter(v).getDataResults(
                me().getUserid(), saved("access_code"), "1", me().getPortraiturl(), me().getUsersex(), post.getUserid(),
                post.getNewsid(), "30", post.getThumbnailurl(), me().getNickname()));
        // "1" is the server's success flag for the purchase.
        assertEquals("1", bought.getSuccess());
        Activity list = open(MineBuyRecodeActivity.class, intent(MineBuyRecodeActivity.class));
        // The bought list shows each row under the post author's nickname, here the sample user's.
        await(() -> texts(list, R.id.tv_nickname).contains("小雨"));
    }

    @Test
    public void collectedPostsAreListedAndRemovingOneRemovesIt() throws Exception {
        signIn("13800000003", "123456");
        FirstPageResults photo = null;
        // Picks the last photo post (datatype "1") by someone other than the signed-in user, so it
        // can be collected.
        for (FirstPageResults p : feed()) if ("1".equals(p.getDatatype()) && !p.getUserid().equals(me().getUserid())) photo = p;
        PhotoPlayViewActivity post = open(PhotoPlayViewActivity.class,
                intent(PhotoPlayViewActivity.class).putExtra("newsInfo", new Gson().toJson(photo)).putExtra("postion", 0));
        // Collects the post and waits until the icon shows the collected state.
        collect(post, R.drawable.icon_attention2x);
        String nickname = photo.getNickname();
        MineCollectRecodeActivity list = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        await(() -> texts(list, R.id.tv_nickname).contains(nickname));
        // the list opens the post, where the collection is removed
        list.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tapped row, at adapter position 1 right after the refresh header, starts the post
        // screen, which is opened here from that intent.
        PhotoPlayViewActivity opened = (PhotoPlayViewActivity) open(nextStarted(list));
        // The reopened post is expected to show the collected icon once the server answers.
        await(() -> shadowOf(opened.iv_like.getDrawable()).getCreatedFromResId() == R.drawable.icon_attention2x);
        // Tapping again removes the collection, which the other icon shows.
        collect(opened, R.drawable.icon_no_attentionx);
        Activity again = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        // A new list screen loads from the server again and should now be empty.
        await(() -> texts(again, R.id.tv_nickname).isEmpty());
    }

    /**
     * 360 by 640 dp at xhdpi, two pixels per dp, is 720 by 1280 pixels, the size at which
     * scrolledUntil lays the screens out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void boughtAndCollectedListsPageToTheEnd() throws Exception {
        // A seeded seller publishes 13 paid posts whose remarks start with the prefix that the
        // loop below looks for.
        String seller = HomeTests.signIn("13800000002");
        for (int i = 1; i <= 13; i++) {
            HomeTests.post("news/operation/publishNews.action", "access_code", seller, "remark", "页" + i,
                    "costtolook", "1", "newsinfo[]", "http://127.0.0.1/p.jpg");
        }
        signIn("13800000001", "123456"); // 小雨, 100 coins
        // Feed offsets 0 and 10 are expected to reach all 13 new posts; only posts with the prefix
        // are bought and collected.
        for (String rownumber : new String[]{"0", "10"}) {
            for (JsonElement post : HomeTests.post("entry/news/operation/getNewsFirstPage.action",
                    "rownumber", rownumber).getAsJsonArray("result")) {
                String id = post.getAsJsonObject().get("newsid").getAsString();
                if (post.getAsJsonObject().get("remark").getAsString().startsWith("页")) {
                    // Buying and collecting go straight to the server with the buyer's access
                    // code.
                    HomeTests.post("yuandou/operation/insertExpenseForBuy.action", "access_code", saved("access_code"), "buynewsid", id);
                    HomeTests.post("news/operation/clickFavoButton.action", "access_code", saved("access_code"), "newsid", id);
                }
            }
        }
        MineBuyRecodeActivity bought = open(MineBuyRecodeActivity.class, intent(MineBuyRecodeActivity.class));
        // A first page holds fewer than 13 rows, so the list has to load more while scrolled to
        // reach 13.
        assertEquals(13, rowsPagedIn(bought, bought.mRecyclerView, 13));
        MineCollectRecodeActivity collected = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        assertEquals(13, rowsPagedIn(collected, collected.mRecyclerView, 13));

        // a load-more that fails ends its footer
        MineBuyRecodeActivity bought2 = open(MineBuyRecodeActivity.class, intent(MineBuyRecodeActivity.class));
        MineCollectRecodeActivity collected2 = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        // 12 adapter items are the first page's 10 rows plus the header and the footer, so both
        // lists have loaded their first page and nothing beyond it.
        await(() -> bought2.mRecyclerView.getAdapter().getItemCount() == 12 && collected2.mRecyclerView.getAdapter().getItemCount() == 12);
        // Logging out on the server invalidates the access code that the open screens still hold,
        // so their next load-more is refused.
        HomeTests.post("operation/logout.action", "access_code", saved("access_code"));
        Activity[] screens = {bought2, collected2};
        LRecyclerView[] lists = {bought2.mRecyclerView, collected2.mRecyclerView};
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            // Scrolling to the end asks for the next page, which fails with the expired-login
            // toast.
            scrolledUntil(screens[i], lists[i], () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
            // With View.NO_ID the text views that have no id are collected; the footer's loading
            // text must be gone after the failure.
            assertFalse(texts(screens[i], View.NO_ID).contains("拼命加载中"));
        }
    }

    @Test
    public void boughtAndCollectedListsOpenWithoutAStoredUser() {
        // With no stored user, each list is expected to report the expired login as it opens.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        open(MineBuyRecodeActivity.class, intent(MineBuyRecodeActivity.class));
        awaitToast("登录已过期，请重新登录");
        // The reset makes the second screen show its own toast.
        ShadowToast.reset();
        open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        awaitToast("登录已过期，请重新登录");
    }

    /** Scrolls the list, laid out on a phone's screen, until n rows are loaded; the rows loaded then. */
    private static int rowsPagedIn(Activity a, LRecyclerView list, int n) {
        // The loop ends once the rows reach n; for example 15 adapter items are 13 rows.
        scrolledUntil(a, list, () -> list.getAdapter().getItemCount() - 2 >= n);
        return list.getAdapter().getItemCount() - 2; // less the refresh header and the load-more footer
    }

    /** Scrolls the list, laid out on a phone's screen, to its end until done holds. */
    private static void scrolledUntil(Activity a, LRecyclerView list, BooleanSupplier done) {
        View root = a.getWindow().getDecorView();
        await(() -> {
            // Laid out again on every try, so the rows of the last page are measured and the
            // scroll can reach the new end.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // 100000 pixels is far beyond the content here, so the list lands at its end, where
            // the next page is requested.
            list.scrollBy(0, 100000);
            return done.getAsBoolean();
        });
    }

    /** Taps the post's collect button and waits for the icon that the server's answer sets. */
    private static void collect(PhotoPlayViewActivity post, int icon) {
        click(post, R.id.iv_like);
        // The icon changes only when the server's answer arrives, hence a wait rather than an
        // idle.
        await(() -> shadowOf(post.iv_like.getDrawable()).getCreatedFromResId() == icon);
    }
}
