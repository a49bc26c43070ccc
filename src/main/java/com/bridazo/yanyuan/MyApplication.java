package com.bridazo.yanyuan;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the instance for the code that needs a Context outside a screen
 * and sets up the SDKs before any screen starts.
 */
public class MyApplication extends Application {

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
        instance = this;
    }
}
