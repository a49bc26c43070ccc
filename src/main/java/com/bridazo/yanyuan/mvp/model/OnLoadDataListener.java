package com.bridazo.yanyuan.mvp.model;

/**
 * How a model hands a server answer back to its presenter: onSuccess with the answer, onFailure
 * when the call could not be made or its answer not read.
 */
public interface OnLoadDataListener<T> {

    /**
     * Gets the answer unchanged, because the models check nothing in it.
     */
    void onSuccess(T data);

    /**
     * Gets the stream's Throwable unchanged.
     */
    void onFailure(Throwable e);
}
