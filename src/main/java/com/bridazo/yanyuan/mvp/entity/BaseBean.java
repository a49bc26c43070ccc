package com.bridazo.yanyuan.mvp.entity;

/**
 * The wrapper of every answer that carries data: success is "1" when the call worked, otherwise
 * errmsg says why and errcode may tell the kind ("10002": the session has run out and the user
 * must sign in again). result holds the answer's data, of the type the call names.
 */
public class BaseBean<T> {

    private String success;
    private String errmsg;
    /**
     * All three fields are text, so compare with "1" and "10002", not numbers.
     */
    private String errcode;
    /**
     * Its type is the one the caller names for the call.
     */
    private T result;

    public BaseBean() {
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
