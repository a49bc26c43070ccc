package com.bridazo.yanyuan.mvp.entity;

/**
 * One private video entry. picture and picturerate describe its preview image, and TYPE uses the
 * same key spelling as SelectPrivatePicEntity.
 */
public class SelectPrivateVedioEntity {
    private String dataurl;

    private String picturerate;

    private String picture;

    private String TYPE;

    public SelectPrivateVedioEntity(){

    }

    /**
     * Four String parameters in this order: dataurl, picturerate, picture, TYPE. Swapping any two
     * still compiles.
     */
    public SelectPrivateVedioEntity(String dataurl, String picturerate, String picture, String TYPE) {
        this.dataurl = dataurl;
        this.picturerate = picturerate;
        this.picture = picture;
        this.TYPE = TYPE;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
