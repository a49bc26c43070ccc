/*
 * Stand-in for ShareSDK's QQ platform cn.sharesdk.tencent.qq.QQ (MobTech ShareSDK, not served on Maven
 * Central); see cn.sharesdk.framework.Platform for how it answers.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
