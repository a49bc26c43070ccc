/*
 * Holds one post as twenty-four string fields. These are ids and author data (newsid, userid,
 * nickname, portraiturl), content data (datatype, remark, newstags, newsinfo, size, thumbrate,
 * thumbnailurl), viewing values, counts, creation and update times, deleteflag, illegaltype and a
 * longitude/latitude pair. It is built either empty and filled by setters, or in one call through
 * the twenty-four-argument constructor. Nothing converts or checks any value, so counts, flags,
 * times and coordinates all reach callers as raw text.
 */
package com.bridazo.yanyuan.mvp.entity;

public class InterestPageEntity {

    private String newsid;
    private String userid;
    private String nickname;
    private String portraiturl;
    private String datatype;
    private String remark;
    /**
     * freetolook and costtolook are plain strings, and no link between them is checked.
     */
    private String freetolook;
    private String costtolook;
    /**
     * newstags is one string; any splitting into separate tags happens outside this class.
     */
    private String newstags;
    private String newsinfo;
    private String size;
    private String thumbrate;
    private String thumbnailurl;
    private String newsloc;
    /**
     * Like the other counts, likecount is text. Adding one to it needs Integer.parseInt or
     * similar, and a null or empty value makes such parsing throw.
     */
    private String likecount;
    private String favocount;
    private String playcount;
    private String commentcount;
    /**
     * createtime and updatetime are kept as separate raw strings, and no ordering between them is
     * enforced.
     */
    private String createtime;
    private String updatetime;
    /**
     * deleteflag is a string, not a boolean, so code filtering deleted entries must compare
     * against the exact text it expects; nothing here interprets it.
     */
    private String deleteflag;
    private String illegaltype;
    /**
     * Coordinates are strings, so distance math needs Double.parseDouble on each, which throws on
     * null or non-numeric text.
     */
    private String longitude;
    private String latitude;

    /**
     * Leaves all twenty-four fields null.
     */
    public InterestPageEntity() {
    }

    /**
     * Parameters follow field order exactly. With twenty-four String parameters, a shifted
     * argument still compiles and lands in the wrong field; for example, passing latitude before
     * longitude swaps the two coordinates.
     */
    public InterestPageEntity(String newsid, String userid, String nickname, String portraiturl,
                              String datatype, String remark, String freetolook, String costtolook,
                              String newstags, String newsinfo, String size, String thumbrate,
                              String thumbnailurl, String newsloc, String likecount, String favocount,
                              String playcount, String commentcount, String createtime, String updatetime,
                              String deleteflag, String illegaltype, String longitude, String latitude) {
        this.newsid = newsid;
        this.userid = userid;
        this.nickname = nickname;
        this.portraiturl = portraiturl;
        this.datatype = datatype;
        this.remark = remark;
        this.freetolook = freetolook;
        this.costtolook = costtolook;
        this.newstags = newstags;
        this.newsinfo = newsinfo;
        this.size = size;
        this.thumbrate = thumbrate;
        this.thumbnailurl = thumbnailurl;
        this.newsloc = newsloc;
        this.likecount = likecount;
        this.favocount = favocount;
        this.playcount = playcount;
        this.commentcount = commentcount;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.deleteflag = deleteflag;
        this.illegaltype = illegaltype;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFreetolook() {
        return freetolook;
    }

    public void setFreetolook(String freetolook) {
        this.freetolook = freetolook;
    }

    public String getCosttolook() {
        return costtolook;
    }

    public void setCosttolook(String costtolook) {
        this.costtolook = costtolook;
    }

    public String getNewstags() {
        return newstags;
    }

    public void setNewstags(String newstags) {
        this.newstags = newstags;
    }

    public String getNewsinfo() {
        return newsinfo;
    }

    public void setNewsinfo(String newsinfo) {
        this.newsinfo = newsinfo;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getNewsloc() {
        return newsloc;
    }

    public void setNewsloc(String newsloc) {
        this.newsloc = newsloc;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getFavocount() {
        return favocount;
    }

    public void setFavocount(String favocount) {
        this.favocount = favocount;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getIllegaltype() {
        return illegaltype;
    }

    public void setIllegaltype(String illegaltype) {
        this.illegaltype = illegaltype;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns latitude unchanged, with no range check, so values outside -90 to 90 pass through.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
