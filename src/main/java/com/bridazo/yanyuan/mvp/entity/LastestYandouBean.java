/*
 * Holds a userid with yuandou and yuanbi values, all as mutable strings read and written through
 * plain accessors.
 */
package com.bridazo.yanyuan.mvp.entity;

public class LastestYandouBean {
    private String userid;
    private String yuandou;
    private String yuanbi;

    public LastestYandouBean() {
    }

    /**
     * Assigns userid, yuandou and yuanbi in field order; any value, null included, is stored
     * unchanged.
     */
    public LastestYandouBean(String userid, String yuandou, String yuanbi) {
        this.userid = userid;
        this.yuandou = yuandou;
        this.yuanbi = yuanbi;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYuandou() {
        return yuandou;
    }

    public void setYuandou(String yuandou) {
        this.yuandou = yuandou;
    }

    public String getYuanbi() {
        return yuanbi;
    }

    public void setYuanbi(String yuanbi) {
        this.yuanbi = yuanbi;
    }
}
