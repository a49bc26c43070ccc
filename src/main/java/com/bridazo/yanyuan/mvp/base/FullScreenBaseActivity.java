package com.bridazo.yanyuan.mvp.base;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of the full-screen viewers (photo and video players): the template, toast and loading
 * dialog of BaseActivity, with the status bar hidden.
 */
public abstract class FullScreenBaseActivity extends BaseActivity {

    /**
     * super runs last, so BaseActivity's whole template works on a window that is already full
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the template sets the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
