package com.quanenix.social.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quanenix.social.R;
import com.quanenix.social.ShareApi;
import com.quanenix.social.Social;
import com.quanenix.social.model.ShareContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page (title, text, link, the app icon as thumbnail) to a WeChat friend or to Moments.
 * WeChat's answer arrives in the app's WXEntryActivity, which hands it on with callbackShareOk /
 * callbackShareFail. When WeChat is not installed (or refuses the request) the share fails at once.
 */
public class WeixinShare extends ShareApi {

    public WeixinShare(Activity activity) {
        super(activity);
    }

    public void share(ShareContent content, boolean timeline) {
        // A new API object is made for each share. The third argument asks the SDK to check the
        // app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Social.getWeixinId(), true);
        api.registerApp(Social.getWeixinId());
        // This is checked before the message is built, so no bitmap is decoded when WeChat is
        // missing.
        if (!api.isWXAppInstalled()) {
            callbackFail(mActivity.getString(R.string.share_fail_no_weixin));
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = content.targetUrl;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = content.title;
        message.description = content.text;
        // 0 means no icon. A resource that does not decode to a bitmap leaves the message without
        // a thumbnail.
        if (content.appIcon != 0) {
            Bitmap icon = BitmapFactory.decodeResource(mActivity.getResources(), content.appIcon);
            if (icon != null) {
                // The thumbnail is always 120 by 120 pixels, and the icon's aspect is not kept.
                message.setThumbImage(Bitmap.createScaledBitmap(icon, 120, 120, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tells this request apart by the current millisecond, so two shares in the same
        // millisecond share it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // false means WeChat did not take the request. When it does take it, the result comes only
        // later, through callbackShareOk or callbackShareFail.
        if (!api.sendReq(req)) {
            callbackFail(mActivity.getString(R.string.share_fail));
        }
    }

    /** WeChat reported the share done. */
    public static void callbackShareOk() {
        callbackOk();
    }

    /** WeChat reported the share failed or cancelled, with this message. */
    public static void callbackShareFail(String msg) {
        callbackFail(msg);
    }
}
