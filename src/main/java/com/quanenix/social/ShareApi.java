package com.quanenix.social;

import android.app.Activity;
import android.content.Intent;

import com.quanenix.social.model.ShareContent;
import com.quanenix.social.share.WeixinShare;

/**
 * Sharing: doShare sends the content to the channel of the given type and its answer goes to the
 * OnShareListener of the share started last. Types 4 (WeChat Moments) and 5 (WeChat friend) go through
 * WeChat, which answers through the app's WXEntryActivity (WeixinShare's callbacks); other types are not
 * shared by this library and answer onShareFail at once.
 */
public class ShareApi {

    public static final int TYPE_WEIXIN_TIMELINE = 4;
    public static final int TYPE_WEIXIN = 5;

    /** The answer to a share; a cancel comes as onShareFail with the cancel message. */
    public interface OnShareListener {
        void onShareOk(int shareType);

        void onShareFail(int shareType, String msg);
    }

    private static OnShareListener sListener;
    /**
     * Static, so a new share replaces the listener and type of one still waiting.
     */
    private static int sShareType;

    protected final Activity mActivity;

    public ShareApi(Activity activity) {
        mActivity = activity;
    }

    public static ShareApi doShare(Activity activity, int type, ShareContent content, OnShareListener listener) {
        // Set before the share starts, so a failure reported at once, as below, reaches this
        // listener.
        sListener = listener;
        sShareType = type;
        if (type == TYPE_WEIXIN || type == TYPE_WEIXIN_TIMELINE) {
            WeixinShare share = new WeixinShare(activity);
            share.share(content, type == TYPE_WEIXIN_TIMELINE);
            return share;
        }
        callbackFail(activity.getString(R.string.share_fail_type));
        // A plain ShareApi for other types, so the caller always gets an object to pass results
        // to.
        return new ShareApi(activity);
    }

    /**
     * Results of activities that a share started. The WeChat shares answer through WXEntryActivity, so
     * no share of this library waits for one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected static void callbackOk() {
        if (sListener != null) {
            sListener.onShareOk(sShareType);
        }
    }

    protected static void callbackFail(String msg) {
        if (sListener != null) {
            sListener.onShareFail(sShareType, msg);
        }
    }
}
