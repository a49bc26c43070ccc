package com.bridazo.yanyuan.mvp.entity;

/**
 * Which accounts are bound to the user: the phone number and the QQ, Weibo and
 * WeChat openids. An empty value means not bound.
 */
public class BoundInfoBean {

    /**
     * A value absent from the answer stays null, so a not-bound check has to accept null as well
     * as empty.
     */
    private String phonenumber;
    private String qqopenid;
    private String weiboopenid;
    private String weixinopenid;

    public BoundInfoBean() {
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getWeiboopenid() {
        return weiboopenid;
    }

    public void setWeiboopenid(String weiboopenid) {
        this.weiboopenid = weiboopenid;
    }

    public String getWeixinopenid() {
        return weixinopenid;
    }

    public void setWeixinopenid(String weixinopenid) {
        this.weixinopenid = weixinopenid;
    }
}
