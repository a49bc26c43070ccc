/*
 * Stand-in for ShareSDK's QZone platform cn.sharesdk.tencent.qzone.QZone (MobTech ShareSDK, not served on
 * Maven Central); see cn.sharesdk.framework.Platform for how it answers.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
