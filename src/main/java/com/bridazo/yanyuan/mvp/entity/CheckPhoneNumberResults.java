package com.bridazo.yanyuan.mvp.entity;

/**
 * Answer of the phone-number check: success "1" when the number is free,
 * "0" with errmsg "手机号已经被注册" when it is already registered.
 */
public class CheckPhoneNumberResults {

    /**
     * These fields match BaseResults, but this class does not extend it, so code written for
     * BaseResults does not take it.
     */
    private String success;
    private String errmsg;
    private String errcode;

    public CheckPhoneNumberResults() {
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
