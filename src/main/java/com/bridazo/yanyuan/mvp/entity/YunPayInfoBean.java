package com.bridazo.yanyuan.mvp.entity;

/**
 * Answer of the Yun pay call: connect is the page that YunPayInfoActivity shows.
 */
public class YunPayInfoBean {

    /**
     * Null when the answer has no connect key, since Gson leaves a missing field unset.
     */
    private String connect;

    public YunPayInfoBean() {
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }
}
