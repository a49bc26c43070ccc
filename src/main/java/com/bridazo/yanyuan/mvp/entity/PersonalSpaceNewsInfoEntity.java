package com.bridazo.yanyuan.mvp.entity;

/**
 * Holds one item in a personal-space news list. Every field, including counts, amounts and times,
 * is a String, so callers must parse numbers themselves and handle null or non-numeric text.
 */
public class PersonalSpaceNewsInfoEntity {
    private String newsid;
    private String nickname;
    private String thumbnailurl;
    /**
     * Kept as text like the other fields. Any ratio or size it carries must be parsed by the
     * reader.
     */
    private String thumbrate;
    private String datatype;
    private String playcount;
    private String userid;
    private String portraiturl;
    private String usersex;
    private String amount;
    /**
     * A String, not a number or date. Whatever formats it for display has to cope with null.
     */
    private String timelag;
    private String evaluatetext;
    private String grade;
    private String createtime;

    /**
     * The empty constructor lets a reflection-based mapper create the object first and fill the
     * fields afterwards. It leaves every field null.
     */
    public PersonalSpaceNewsInfoEntity(){}

    /**
     * Arguments are positional and all of type String, so swapping two of them still compiles.
     * Check the order against the field list whenever a field is added.
     */
    public PersonalSpaceNewsInfoEntity(String newsid, String nickname, String thumbnailurl, String thumbrate, String datatype, String playcount, String userid, String portraiturl, String usersex, String amount, String timelag, String evaluatetext, String grade, String createtime) {
        this.newsid = newsid;
        this.nickname = nickname;
        this.thumbnailurl = thumbnailurl;
        this.thumbrate = thumbrate;
        this.datatype = datatype;
        this.playcount = playcount;
        this.userid = userid;
        this.portraiturl = portraiturl;
        this.usersex = usersex;
        this.amount = amount;
        this.timelag = timelag;
        this.evaluatetext = evaluatetext;
        this.grade = grade;
        this.createtime = createtime;
    }

    public String getTimelag() {
        return timelag;
    }

    public void setTimelag(String timelag) {
        this.timelag = timelag;
    }

    public String getEvaluatetext() {
        return evaluatetext;
    }

    public void setEvaluatetext(String evaluatetext) {
        this.evaluatetext = evaluatetext;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
