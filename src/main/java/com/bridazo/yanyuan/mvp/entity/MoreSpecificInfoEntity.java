/*
 * Holds a user's profile as twelve strings: yyid, portraiturl, nickname, usersex, constellation,
 * userbirthday, sanwei, userheight, occupation, userloc, adminaffirm and signature. It is filled
 * either through setters after the empty constructor or all at once through the twelve-argument
 * constructor. No value is parsed or checked, so dates, heights and flags reach callers as text.
 */
package com.bridazo.yanyuan.mvp.entity;

public class MoreSpecificInfoEntity {
    private String yyid;
    private String portraiturl;
    private String nickname;
    private String usersex;
    private String constellation;
    /**
     * userbirthday is raw text, and this class holds no format for it, so any age or date
     * arithmetic needs parsing by the caller.
     */
    private String userbirthday;
    private String sanwei;
    /**
     * userheight is text, not a number, so no unit or range is enforced here.
     */
    private String userheight;
    private String occupation;
    private String userloc;
    /**
     * adminaffirm is a string, not a boolean; nothing here interprets its value.
     */
    private String adminaffirm;
    private String signature;

    public MoreSpecificInfoEntity() {
    }

    /**
     * Parameters follow field order. With twelve String parameters, a swapped pair such as
     * constellation and userbirthday still compiles and stores each value in the other's field.
     */
    public MoreSpecificInfoEntity(String yyid, String portraiturl, String nickname, String usersex,
                                  String constellation, String userbirthday, String sanwei, String userheight,
                                  String occupation, String userloc, String adminaffirm, String signature) {
        this.yyid = yyid;
        this.portraiturl = portraiturl;
        this.nickname = nickname;
        this.usersex = usersex;
        this.constellation = constellation;
        this.userbirthday = userbirthday;
        this.sanwei = sanwei;
        this.userheight = userheight;
        this.occupation = occupation;
        this.userloc = userloc;
        this.adminaffirm = adminaffirm;
        this.signature = signature;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public void setUserbirthday(String userbirthday) {
        this.userbirthday = userbirthday;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSanwei() {
        return sanwei;
    }

    public void setSanwei(String sanwei) {
        this.sanwei = sanwei;
    }

    public String getUserheight() {
        return userheight;
    }

    public void setUserheight(String userheight) {
        this.userheight = userheight;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getAdminaffirm() {
        return adminaffirm;
    }

    public void setAdminaffirm(String adminaffirm) {
        this.adminaffirm = adminaffirm;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
