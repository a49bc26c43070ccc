package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.plugin.ImagePlugin: the extension-bar button that
 * lets the user pick a picture (a GET_CONTENT image Intent) and sends it to the conversation as an
 * ImageMessage.
 */
public class ImagePlugin implements IPluginModule {
    /**
     * This stub does less than the kit's ImagePlugin in places; where it does, the comments below
     * give both.
     */
    private static final int REQUEST_IMAGE = 23;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        // This stub returns a fixed title, while the kit reads the title from its own string
        // resources.
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // This stub opens the system content picker for one image, while the kit's plugin opens
        // its own picture selector.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            RongIM.getInstance().sendMessage(conversationType, targetId, ImageMessage.obtain(data.getData(), data.getData()),
                    null, null, null);
        }
    }
}
