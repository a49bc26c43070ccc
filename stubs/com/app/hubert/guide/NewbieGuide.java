/*
 * Stand-in for NewbieGuide's com.app.hubert.guide.NewbieGuide (not served on Maven Central): the start of
 * a guide over an activity; see core.Builder.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
