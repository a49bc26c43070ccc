package com.quanenix.social;

import android.app.Activity;
import android.os.AsyncTask;

import com.quanenix.social.model.PayBaseContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Base of the pays (AliPay, WxPay): pay starts one from the activity, and its answer goes to the
 * OnPayListener of the pay started last. The answer may come from another activity (WeChat answers
 * through the app's WXPayEntryActivity), hence the static callbacks.
 */
public abstract class PayApi {

    /** The answer to a pay: the service's result, or its code and the library's message. */
    public interface OnPayListener {
        void onPayOk(String result);

        void onPayFail(String code, String msg);
    }

    /**
     * One listener for all pays: the last one set gets the answer, and with none set an answer is
     * dropped.
     */
    private static OnPayListener sListener;

    protected final Activity mAct;

    public PayApi(Activity activity) {
        mAct = activity;
    }

    public void setOnPayListener(OnPayListener listener) {
        sListener = listener;
    }

    /** Pays with parameters the app's server made. */
    public abstract void pay(PayBaseContent payBaseContent);

    /** Pays an order made here from a subject, a description and a price in yuan. */
    public abstract void pay(String subject, String content, String prices);

    /** Pays with a complete order string. */
    public abstract void pay(String info);

    public static void callbackPayOk(String result) {
        if (sListener != null) {
            sListener.onPayOk(result);
        }
    }

    public static void callbackPayFail(String code, String msg) {
        if (sListener != null) {
            sListener.onPayFail(code, msg);
        }
    }

    /** A new order number: the time to the second and a random number. */
    protected String getOutTradeNo() {
        // Uses the device's time zone and default locale.
        String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        // Ten digits of time, then 0 to 99999 without padding, so the number is 11 to 15 digits
        // long.
        return time + new Random().nextInt(100000);
    }

    /** The address the pay service tells the result to (the app's setting). */
    protected String getNotifyUrl() {
        // Returns the Alipay notify address for every pay.
        return Social.getAlipayNotifyUrl();
    }

    /** The background task a pay waits for the service's answer in; the answer is handled on the main thread. */
    protected abstract static class AsyncTaskEx<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    }
}
