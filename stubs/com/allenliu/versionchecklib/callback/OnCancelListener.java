/*
 * Stand-in for AllenVersionChecker's com.allenliu.versionchecklib.callback.OnCancelListener (not served
 * on Maven Central): the user closed the update dialog without downloading.
 */
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
