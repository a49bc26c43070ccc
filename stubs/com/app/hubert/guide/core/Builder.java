/*
 * Stand-in for NewbieGuide's com.app.hubert.guide.core.Builder (not served on Maven Central): show()
 * lays the first guide page over the activity's content, and a tap on it takes it away (the next page,
 * if any, follows). A guide with a label is shown at most setShowCounts times (once by default), counted
 * in shared preferences, unless alwaysShow(true).
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;
    private int mShowCounts = 1;
    private boolean mAlwaysShow;

    public Builder(Activity activity) {
        mActivity = activity;
    }

    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder setShowCounts(int counts) {
        mShowCounts = counts;
        return this;
    }

    public Builder alwaysShow(boolean always) {
        mAlwaysShow = always;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        int shown = mLabel == null ? 0 : prefs.getInt(mLabel, 0);
        if (mPages.isEmpty() || (!mAlwaysShow && shown >= mShowCounts)) {
            return;
        }
        if (mLabel != null) {
            prefs.edit().putInt(mLabel, shown + 1).apply();
        }
        showPage(0);
    }

    private void showPage(final int index) {
        if (index >= mPages.size()) {
            return;
        }
        final ViewGroup content = mActivity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(mActivity);
        layer.setClickable(true);
        LayoutInflater.from(mActivity).inflate(mPages.get(index).getLayoutRes(), layer, true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(layer);
                showPage(index + 1);
            }
        });
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
