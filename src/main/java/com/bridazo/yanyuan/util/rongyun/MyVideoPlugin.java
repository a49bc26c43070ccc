package com.bridazo.yanyuan.util.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.bridazo.yanyuan.mvp.activity.ConversationActivity;
import com.bridazo.yanyuan.mvp.activity.ConversationActivityNew;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 视频通话 (video call) button for the chat input bar. A call is priced and started from the chat
 * screen's call dialog, so a tap opens that dialog (voice and video are chosen there).
 * SealExtensionModule creates it but does not add it to the bar.
 */
public class MyVideoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // A platform icon, so no app resource is needed.
        return context.getResources().getDrawable(android.R.drawable.ic_menu_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // In any other host activity a tap does nothing.
        if (currentFragment.getActivity() instanceof ConversationActivity) {
            ((ConversationActivity) currentFragment.getActivity()).showChooseDialog();
        } else if (currentFragment.getActivity() instanceof ConversationActivityNew) {
            ((ConversationActivityNew) currentFragment.getActivity()).showChooseDialog();
        }
    }

    /**
     * Nothing is started for a result, so there is nothing to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
