/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (not served on Maven
 * Central): the app only declares a field of this type and never makes or calls one.
 */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
