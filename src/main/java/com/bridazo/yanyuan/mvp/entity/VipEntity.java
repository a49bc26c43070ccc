package com.bridazo.yanyuan.mvp.entity;

/**
 * Answer of opening a VIP mode: whether the user is VIP now and which mode.
 */
public class VipEntity {

    /**
     * Text, not a boolean, so compare it as a string.
     */
    private String vip;
    private String viptype;

    public VipEntity() {
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
