/*
 * Holds the two hidden values alihidden and wxhidden as Strings. Unlike most entities here, it
 * does not implement Serializable.
 */
package com.bridazo.yanyuan.mvp.entity;

public class VipHidden  {
    private  String  alihidden;
    private  String   wxhidden;

    /**
     * Leaves both values null until the setters are called.
     */
    public VipHidden() {
    }

    public VipHidden(String alihidden, String wxhidden) {
        this.alihidden = alihidden;
        this.wxhidden = wxhidden;
    }

    public String getAlihidden() {
        return alihidden;
    }

    public void setAlihidden(String alihidden) {
        this.alihidden = alihidden;
    }

    public String getWxhidden() {
        return wxhidden;
    }

    public void setWxhidden(String wxhidden) {
        this.wxhidden = wxhidden;
    }
}
