package com.bridazo.yanyuan.mvp.entity;

/**
 * One private picture entry. TYPE keeps its upper-case name, so any name-based mapping uses that
 * exact key.
 */
public class SelectPrivatePicEntity {
    private String dataurl;
    private String thumbrate;
    private String TYPE;
    public SelectPrivatePicEntity(){

    }

    /**
     * Arguments are positional Strings: dataurl, then thumbrate, then TYPE.
     */
    public SelectPrivatePicEntity(String dataurl, String thumbrate, String TYPE) {
        this.dataurl = dataurl;
        this.thumbrate = thumbrate;
        this.TYPE = TYPE;
    }

    public String getDataurl() {
        return dataurl;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
