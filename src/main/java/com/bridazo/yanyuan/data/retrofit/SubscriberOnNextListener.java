/*
 * Callbacks for each emitted value of type T, for an error, and for completion.
 */
package com.bridazo.yanyuan.data.retrofit;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable throwable);
    void onCompleted();
}
