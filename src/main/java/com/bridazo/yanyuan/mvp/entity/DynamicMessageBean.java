/*
 * Holds one message record of twelve strings: an id, a touserid, a nickname and portrait URL, a
 * thumbnail URL and newsid, TYPE and infotype, a yuanbi value, a comment id with its text, and a
 * creation time. Instances come either from the empty constructor followed by setters or from the
 * twelve-argument constructor, and no value is checked or converted.
 */
package com.bridazo.yanyuan.mvp.entity;

public class DynamicMessageBean {

    private String id;
    private String touserid;
    private String nickname;
    private String portraiturl;
    private String thumbnailurl;
    private String newsid;
    /**
     * Unlike the other fields, this one is named in upper case. The constructor parameter is
     * lower-case type and the accessors are getTYPE and setTYPE, so any code or mapper that refers
     * to this property by name must use TYPE.
     */
    private String TYPE;
    private String infotype;
    private String yuanbi;
    private String commentid;
    private String commentcontext;
    /**
     * Kept as the raw string received; nothing here parses or formats it into a date.
     */
    private String createtime;

    public DynamicMessageBean() {
    }

    /**
     * Assigns by position in field order, with the parameter type stored into TYPE. All twelve
     * parameters are Strings, so a misordered call still compiles.
     */
    public DynamicMessageBean(String id, String touserid, String nickname, String portraiturl,
                              String thumbnailurl, String newsid, String type, String infotype,
                              String yuanbi, String commentid, String commentcontext, String createtime) {
        this.id = id;
        this.touserid = touserid;
        this.nickname = nickname;
        this.portraiturl = portraiturl;
        this.thumbnailurl = thumbnailurl;
        this.newsid = newsid;
        this.TYPE = type;
        this.infotype = infotype;
        this.yuanbi = yuanbi;
        this.commentid = commentid;
        this.commentcontext = commentcontext;
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setTYPE(String type) {
        this.TYPE = type;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setYuanbi(String yuanbi) {
        this.yuanbi = yuanbi;
    }

    public String getYuanbi() {
        return yuanbi;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentcontext(String commentcontext) {
        this.commentcontext = commentcontext;
    }

    public String getCommentcontext() {
        return commentcontext;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }
}
