/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (MobTech ShareSDK, not served on
 * Maven Central): the answer to a platform action such as a share.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
