/*
 * Describes one media item of a user, with its type, URL, a rate value and a flag for whether it
 * may be viewed. The view flag is false unless the four-argument constructor or setAbleLook sets
 * it.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * 用户图片视频
 */
public class UserNewRecordEntity implements Serializable {
    private static final long serialVersionUID = 7973305411116114664L;
    private String datatype;
    private String dataurl;
    private String picturerate;
    /**
     * The initializer runs before any constructor body, so the empty and three-argument
     * constructors both leave this false.
     */
    private boolean ableLook=false;

    public UserNewRecordEntity() {
    }

    /**
     * Leaves ableLook at its default of false.
     */
    public UserNewRecordEntity(String datatype, String dataurl, String picturerate) {
        this.datatype = datatype;
        this.dataurl = dataurl;
        this.picturerate = picturerate;
    }

    /**
     * Use this form when the item should start viewable, for example passing true for ableLook.
     */
    public UserNewRecordEntity(String datatype, String dataurl, String picturerate, boolean ableLook) {
        this.datatype = datatype;
        this.dataurl = dataurl;
        this.picturerate = picturerate;
        this.ableLook = ableLook;
    }

    public boolean isAbleLook() {
        return ableLook;
    }

    public void setAbleLook(boolean ableLook) {
        this.ableLook = ableLook;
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
