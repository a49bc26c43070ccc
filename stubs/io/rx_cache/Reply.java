package io.rx_cache;

/**
 * Stand-in for RxCache's io.rx_cache.Reply (com.github.VictorAlbertos.RxCache, not served on Maven
 * Central): the data that a cached call gives back. Only getData, which HttpData calls, is here.
 */
public class Reply<T> {

    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
