package com.bridazo.yanyuan.mvp.entity;

/**
 * Answer of the Alipay order call: success "1" with the signed order string
 * (result) that the Alipay SDK takes, or errmsg.
 */
public class PayInfoEntity {

    private String success;
    private String errmsg;
    private String errcode;
    /**
     * Pass it to the Alipay SDK unchanged, because any edit breaks the signature of a signed
     * string.
     */
    private String result;

    public PayInfoEntity() {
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
