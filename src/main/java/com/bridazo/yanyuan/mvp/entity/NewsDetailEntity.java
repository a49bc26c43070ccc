/*
 * Describes one media entry, with its id, type code, URL and picture ratio as strings, plus two
 * separate viewability values, a boolean and a string. It implements Serializable, which lets the
 * lists of these in NewsInfoResults be serialized along with them.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

public class NewsDetailEntity implements Serializable {
    /**
     * newsid : fd3d6c7aca504c4a85d44d2bd1a5a316
     * datatype : 0
     * picturerate : 0.562
     */

    private String newsid;
    private String datatype;
    private String dataurl;
    private String picturerate;
    /**
     * ableLook and isAbleLook are independent: setting one never updates the other, and the
     * constructor takes both, so callers must keep them consistent.
     */
    private boolean ableLook;

    private String isAbleLook;

    public NewsDetailEntity() {

    }

    public NewsDetailEntity(String newsid, String datatype, String dataurl, String picturerate, boolean ableLook, String isAbleLook) {
        this.newsid = newsid;
        this.datatype = datatype;
        this.dataurl = dataurl;
        this.picturerate = picturerate;
        this.ableLook = ableLook;
        this.isAbleLook = isAbleLook;
    }

    public String getIsAbleLook() {
        return isAbleLook;
    }

    public void setIsAbleLook(String isAbleLook) {
        this.isAbleLook = isAbleLook;
    }

    /**
     * This is the bean-style getter for the boolean ableLook. It does not read the isAbleLook
     * string, which only getIsAbleLook returns.
     */
    public boolean isAbleLook() {
        return ableLook;
    }

    public void setAbleLook(boolean ableLook) {
        this.ableLook = ableLook;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getDataurl() {
        return dataurl;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public String getPicturerate() {
        return picturerate;
    }

    public void setPicturerate(String picturerate) {
        this.picturerate = picturerate;
    }
}
