package com.bridazo.yanyuan.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on RxJava 1: post hands an event to every subscriber of toObservable for its
 * type (for example a ConnectEvent after a sign-in).
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time; PublishSubject
     * replays nothing, so a late subscriber misses earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    /**
     * Double-checked locking; volatile makes other threads see the instance only once it is fully
     * built.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /** Sends the event to the current subscribers. */
    public void post(Object event) {
        bus.onNext(event);
    }

    /** The events of the given type posted from now on. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
