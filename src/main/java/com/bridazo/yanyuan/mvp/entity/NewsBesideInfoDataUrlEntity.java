/*
 * Describes one media entry with three strings: its URL, a type code and a picture ratio, stored
 * exactly as given.
 */
package com.bridazo.yanyuan.mvp.entity;

public class NewsBesideInfoDataUrlEntity {
    /**
     * picturerate : 0.562
     * datatype : 0
     */

    private String picturerate;
    private String dataurl;
    /**
     * The type code is text like the sample 0 above, so checks must use equals("0"). Using ==
     * compares references, not content.
     */
    private String datatype;

    public NewsBesideInfoDataUrlEntity() {
    }

    public NewsBesideInfoDataUrlEntity(String picturerate, String dataurl, String datatype) {
        this.picturerate = picturerate;
        this.dataurl = dataurl;
        this.datatype = datatype;
    }

    public String getPicturerate() {
        return picturerate;
    }

    public void setPicturerate(String picturerate) {
        this.picturerate = picturerate;
    }

    public String getDataurl() {
        return dataurl;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }
}
