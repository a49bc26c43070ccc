/*
 * Stand-in for AllenVersionChecker's com.allenliu.versionchecklib.v2.builder.DownloadBuilder (not served
 * on Maven Central): excuteMission shows a dialog with the update's title, text and download address;
 * 立即下载 opens the address (the system's viewer does the download), 取消 calls the OnCancelListener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.allenliu.versionchecklib.callback.OnCancelListener;

public class DownloadBuilder {

    private final UIData mData;
    private OnCancelListener mOnCancelListener;

    public DownloadBuilder(UIData data) {
        mData = data;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public void excuteMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(mData.getTitle())
                .setMessage(mData.getContent() + "\n" + mData.getDownloadUrl())
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mData.getDownloadUrl()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            // no viewer for the address: nothing to open
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnCancelListener != null) {
                            mOnCancelListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
