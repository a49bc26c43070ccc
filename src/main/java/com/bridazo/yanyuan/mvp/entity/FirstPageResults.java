/*
 * Carries one feed entry as twenty string fields covering the post (newsid, newsloc, datatype,
 * size, remark, thumbnail data, viewing values) and its author (userid, nickname, portrait, online
 * state and last offline time). Three constructors fill different subsets of six, fifteen or all
 * twenty fields, and any field not passed stays null until its setter runs. The class is
 * Serializable with a fixed serialVersionUID, so instances can be written and read back through
 * Java serialization, and this field set is what that stream carries.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * 首页列表实体类
 */
public class FirstPageResults implements Serializable {
    /**
     * Fixed explicitly, so adding or removing fields does not by itself make previously serialized
     * instances unreadable, and absent fields deserialize as null. Changing a field's type does
     * break reading.
     */
    private static final long serialVersionUID = -8552537865405056881L;
    private String newsloc;
    private String newsid;
    private String userid;
    private String nickname;
    private String portraiturl;
    /**
     * Counts here are strings, so callers must parse them before adding or comparing; as text,
     * "100" compares below "20".
     */
    private String likecount;
    private String size;
    private String thumbnailurl;
    private String datatype;
    private String remark;
    private String thumbrate;
    private String playcount;
    private String timelag;
    private String goodbutton;
    private String favocount;
    private String freetolook;
    private String costtolook;
    private String commentcount;
    //是否在线
    private String online;
    //最后下线时间
    private String lastofflinetime;

    /**
     * All twenty fields start null.
     */
    public FirstPageResults() {
    }

    /**
     * Sets only six fields and leaves the other fourteen null. Its parameter order (newsid,
     * userid, portraiturl, newsloc, nickname, likecount) differs from the fifteen-argument form,
     * where nickname is third, so a call moved between them can silently swap values.
     */
    public FirstPageResults(String newsid, String userid, String portraiturl,
                            String newsloc, String nickname, String likecount) {
        this.newsloc = newsloc;
        this.newsid = newsid;
        this.userid = userid;
        this.nickname = nickname;
        this.portraiturl = portraiturl;
        this.likecount = likecount;
    }

    /**
     * Sets the first fifteen values. freetolook, costtolook, commentcount, online and
     * lastofflinetime stay null, so code reading them must handle null for objects built this way.
     */
    public FirstPageResults(String newsid, String userid, String nickname, String size,
                            String portraiturl, String thumbnailurl, String datatype,
                            String remark, String newsloc, String thumbrate,
                            String likecount, String playcount, String timelag,
                            String goodbutton, String favocount) {
        this.newsid = newsid;
        this.userid = userid;
        this.nickname = nickname;
        this.size = size;
        this.portraiturl = portraiturl;
        this.thumbnailurl = thumbnailurl;
        this.datatype = datatype;
        this.remark = remark;
        this.newsloc = newsloc;
        this.thumbrate = thumbrate;
        this.likecount = likecount;
        this.playcount = playcount;
        this.timelag = timelag;
        this.goodbutton = goodbutton;
        this.favocount = favocount;
    }

    /**
     * Takes the same first fifteen parameters, in the same order, as the constructor above,
     * followed by freetolook, costtolook, commentcount, online and lastofflinetime. It is the only
     * constructor that sets every field.
     */
    public FirstPageResults(String newsid, String userid, String nickname, String size, String portraiturl,
                            String thumbnailurl, String datatype, String remark, String newsloc, String thumbrate,
                            String likecount, String playcount, String timelag, String goodbutton, String favocount,
                            String freetolook, String costtolook, String commentcount, String online, String lastofflinetime) {
        this.newsid = newsid;
        this.userid = userid;
        this.nickname = nickname;
        this.size = size;
        this.portraiturl = portraiturl;
        this.thumbnailurl = thumbnailurl;
        this.datatype = datatype;
        this.remark = remark;
        this.newsloc = newsloc;
        this.thumbrate = thumbrate;
        this.likecount = likecount;
        this.playcount = playcount;
        this.timelag = timelag;
        this.goodbutton = goodbutton;
        this.favocount = favocount;
        this.freetolook = freetolook;
        this.costtolook = costtolook;
        this.commentcount = commentcount;
        this.online = online;
        this.lastofflinetime = lastofflinetime;
    }

    public String getLastofflinetime() {
        return lastofflinetime;
    }

    public void setLastofflinetime(String lastofflinetime) {
        this.lastofflinetime = lastofflinetime;
    }

    /**
     * Returns online as received; it is a string, not a boolean, so the caller decides which text
     * means online.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getFavocount() {
        return favocount;
    }

    public void setFavocount(String favocount) {
        this.favocount = favocount;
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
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

    public String getNewsloc() {
        return newsloc;
    }

    public void setNewsloc(String newsloc) {
        this.newsloc = newsloc;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    /**
     * timelag is returned unchanged; nothing here derives it from other fields.
     */
    public String getTimelag() {
        return timelag;
    }

    public void setTimelag(String timelag) {
        this.timelag = timelag;
    }

    public String getGoodbutton() {
        return goodbutton;
    }

    public void setGoodbutton(String goodbutton) {
        this.goodbutton = goodbutton;
    }

    /**
     * freetolook and costtolook are independent strings; nothing here ties one to the other or
     * checks either.
     */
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

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }
}
