package com.bridazo.yanyuan;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.quanenix.social.Social;

import com.bridazo.yanyuan.mvp.model.rymodel.CustomizeMessage;
import com.bridazo.yanyuan.mvp.model.rymodel.CustomizeMessageItemProvider;
import com.bridazo.yanyuan.util.rongyun.SealAppContext;

import io.rong.imkit.RongIM;

/**
 * The app's Application: keeps the instance for the code that needs a Context outside a screen
 * and sets up the SDKs before any screen starts.
 */
public class MyApplication extends Application {

    /**
     * This is set in onCreate. Before that, getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // It is assigned before the SDKs start, so anything they call can already use getContext.
        instance = this;
        // Push is set up before any screen starts, with the application as its Context.
        JPushInterface.init(this);
        // The app's own keys are settings, given where the app is deployed, like "YOUR_QQ_APP_ID".
        Social.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        Social.setAlipay("YOUR_ALIPAY_PARTNER", "YOUR_ALIPAY_SELLER", "YOUR_ALIPAY_RSA_PRIVATE", "YOUR_ALIPAY_NOTIFY_URL");
        Social.setWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_REDIRECT_URL", "YOUR_WEIBO_SCOPE");
        // IM kit first (it registers the default input-bar module that SealAppContext swaps for
        // SealExtensionModule), then the app's IM listeners and its gift message type.
        RongIM.init(this);
        SealAppContext.init(this);
        // The message type and its item provider are registered only after the IM kit is
        // initialised.
        RongIM.registerMessageType(CustomizeMessage.class);
        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
    }
}
