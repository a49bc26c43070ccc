package com.bridazo.yanyuan.mvp.entity;

/**
 * The answer of a call that carries no data: success is "1" when the call worked, otherwise
 * errmsg says why and errcode may tell the kind ("10002": the session has run out).
 */
public class BaseResults {

    /**
     * All three fields are text, so compare with "1" and "10002", not numbers.
     */
    private String success;
    private String errmsg;
    private String errcode;

    public BaseResults() {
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
}
