package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension: the conversation screen's extension
 * bar. It shows one button per plugin of the registered extension modules for the conversation's
 * type; a tap calls the plugin's onClick with the screen's fragment and this bar, and a screen
 * that a plugin starts reports back to that plugin's onActivityResult.
 */
public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private IPluginModule waitingPlugin;
    private int waitingRequestCode = -1;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(context);
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(HORIZONTAL);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) {
                plugins.addAll(list);
            }
        }
        for (final IPluginModule plugin : plugins) {
            TextView button = new TextView(context);
            String title = plugin.obtainTitle(context);
            button.setText(title);
            button.setContentDescription(title);
            button.setGravity(Gravity.CENTER);
            Drawable icon = plugin.obtainDrawable(context);
            button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts a screen for a plugin; its result goes to that plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        waitingPlugin = plugin;
        waitingRequestCode = requestCode;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Called by the conversation fragment with every result it gets. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (waitingPlugin != null && requestCode == waitingRequestCode) {
            IPluginModule plugin = waitingPlugin;
            waitingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
