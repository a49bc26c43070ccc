/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (MobTech ShareSDK, not served on Maven Central):
 * getPlatform hands out the QQ and QZone platforms by their NAME (null for other names).
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (QZone.NAME.equals(name)) {
            return new QZone();
        }
        return null;
    }
}
