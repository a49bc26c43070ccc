/*
 * Describes one collected item: its newsid, the owning userid and nickname, a datatype, thumbrate
 * and thumbnailurl, freetolook and costtolook values, and likecount, favocount, playcount and
 * commentcount. Every value, counts included, is kept as a String, so arithmetic or comparison
 * needs parsing by the caller, and null or non-numeric text is stored as is. Instances are built
 * either empty and filled through setters, or all at once through the twelve-argument constructor.
 */
package com.bridazo.yanyuan.mvp.entity;

public class CollectBean {
    private String newsid;
    private String userid;
    private String nickname;
    private String datatype;
    private String thumbrate;
    private String thumbnailurl;
    private String freetolook;
    private String costtolook;
    /**
     * Counts are strings, not numbers, so "10" and "9" compare as text and "10" sorts before "9"
     * unless both are parsed first.
     */
    private String likecount;
    private String favocount;
    private String playcount;
    private String commentcount;

    /**
     * Every field stays null until its setter is called.
     */
    public CollectBean() {

    }

    /**
     * Takes all twelve values by position in field order. Every parameter is a String, so swapping
     * two arguments still compiles, and the order must be checked against the declarations above.
     */
    public CollectBean(String newsid, String userid, String nickname, String datatype, String thumbrate,
                       String thumbnailurl, String freetolook, String costtolook,
                       String likecount, String favocount, String playcount, String commentcount) {
        this.newsid = newsid;
        this.userid = userid;
        this.nickname = nickname;
        this.datatype = datatype;
        this.thumbrate = thumbrate;
        this.thumbnailurl = thumbnailurl;
        this.freetolook = freetolook;
        this.costtolook = costtolook;
        this.likecount = likecount;
        this.favocount = favocount;
        this.playcount = playcount;
        this.commentcount = commentcount;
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

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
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
}
