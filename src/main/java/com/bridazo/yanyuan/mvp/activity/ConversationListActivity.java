/*
 * Shows the conversation list screen, which consists only of the conversationlist layout set in
 * onCreate; no data or listeners are attached here.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bridazo.yanyuan.R;

public class ConversationListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
    }
}
