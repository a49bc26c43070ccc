package com.bridazo.yanyuan.mvp.entity;

/**
 * 分享出去的内容
 */

public class ShareBean {
    private String thumbnailurl;   //图片连接
    private String subheading;  //简单说明
    private String loc; //跳转界面类型
    private String heading;  //主要分享内容标题

    /**
     * Leaves all four share fields null, so a share built this way needs every setter called
     * first.
     */
    public ShareBean() {

    }

    /**
     * Parameter order is thumbnailurl, subheading, loc, heading, which differs from how they are
     * read when shown. All four are Strings, so a swap goes unnoticed.
     */
    public ShareBean(String thumbnailurl, String subheading, String loc, String heading) {
        this.thumbnailurl = thumbnailurl;
        this.subheading = subheading;
        this.loc = loc;
        this.heading = heading;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
