package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.presenter.CancleFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertExpenseForBuyPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertWeiXinVipUserPresenter;
import com.bridazo.yanyuan.mvp.view.CancleFavoButtonView;
import com.bridazo.yanyuan.mvp.view.ClickFavoButtonView;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForBuy;
import com.bridazo.yanyuan.mvp.view.InsertWeiXinVipUserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        String coins = myInfo().getRecharge();
        RechargeActivity recharge = open(RechargeActivity.class, intent(RechargeActivity.class));
        WebView page = recharge.findViewById(R.id.web_view);
        RechargeActivity.JavaScriptInterfaces bridge =
                (RechargeActivity.JavaScriptInterfaces) shadowOf(page).getJavascriptInterface("control");
        for (String kind : new String[]{"0", "1"}) { // Alipay, WeChat
            ShadowToast.reset();
            bridge.getPayInfo("10", "100猿豆", kind);
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        }
        bridge.getPayInfo("10", "100猿豆", "2"); // Yun pay: its page shows the server's order
        Activity yun = open(nextStarted(recharge));
        String url = shadowOf((WebView) yun.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("yanyuan.api") + "pay/"));
        assertFalse(recharge.isFinishing());
        assertEquals(coins, myInfo().getRecharge());
        BaseBean vip = call(InsertWeiXinVipUserView.class,
                v -> new InsertWeiXinVipUserPresenter(v).getDataResults(saved("access_code"), me().getUserid()));
        assertEquals("0", vip.getSuccess()); // no VIP without a paid order either
    }

    @Test
    public void boughtPostsAreListed() {
        signIn("13800000002", "123456");
        FirstPageResults locked = null;
        for (FirstPageResults post : feed()) if ("写真集".equals(post.getRemark())) locked = post;
        FirstPageResults post = locked;
        BaseBean bought = call(InsertExpenseForBuy.class, v -> new InsertExpenseForBuyPresenter(v).getDataResults(
                me().getUserid(), saved("access_code"), "1", me().getPortraiturl(), me().getUsersex(), post.getUserid(),
                post.getNewsid(), "30", post.getThumbnailurl(), me().getNickname()));
        assertEquals("1", bought.getSuccess());
        Activity list = open(MineBuyRecodeActivity.class, intent(MineBuyRecodeActivity.class));
        await(() -> texts(list, R.id.tv_nickname).contains("小雨"));
    }

    @Test
    public void collectedPostsAreListedAndRemovingOneRemovesIt() {
        signIn("13800000003", "123456");
        FirstPageResults post = null;
        for (FirstPageResults p : feed()) if (!p.getUserid().equals(me().getUserid())) post = p;
        FirstPageResults other = post;
        call(ClickFavoButtonView.class, v -> new ClickFavoButtonPresenter(v).getDataResults(me().getUserid(),
                me().getNickname(), other.getNewsid(), other.getUserid(), saved("access_code")));
        Activity list = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        await(() -> texts(list, R.id.tv_nickname).contains(other.getNickname()));
        call(CancleFavoButtonView.class, v -> new CancleFavoButtonPresenter(v).getDataResults(me().getUserid(),
                new String[]{other.getNewsid()}, saved("access_code")));
        Activity again = open(MineCollectRecodeActivity.class, intent(MineCollectRecodeActivity.class));
        await(() -> texts(again, R.id.tv_nickname).isEmpty());
    }
}
