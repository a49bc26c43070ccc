/*
 * Stand-in for NewbieGuide's com.app.hubert.guide.model.GuidePage (not served on Maven Central): one
 * guide page, a layout shown over the screen.
 */
package com.app.hubert.guide.model;

public class GuidePage {

    private int mLayoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }
}
