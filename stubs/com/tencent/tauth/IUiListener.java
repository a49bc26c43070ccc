/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener (Tencent open SDK, not served on Maven
 * Central): the answer to a QQ login.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
