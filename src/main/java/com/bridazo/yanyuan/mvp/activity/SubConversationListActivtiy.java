/*
 * Bare FragmentActivity that only inflates the subconversationlist layout, so everything it shows
 * comes from that layout.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bridazo.yanyuan.R;

public class SubConversationListActivtiy extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
    }
}
