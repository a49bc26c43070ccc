package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridazo.yanyuan.MainActivity;

/**
 * The screen that the splash opens; it goes on to the home screen.
 */
public class GalleryImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right after starting MainActivity keeps this screen off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
