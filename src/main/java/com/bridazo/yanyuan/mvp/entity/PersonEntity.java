/*
 * Stores one person's profile as eighteen strings: userid, yyid, portrait, nickname, age,
 * constellation, location, album picture, like status, sex, chat and video prices, signature,
 * online state, last offline time, adminaffirm, feedback and evaluation count. Every field has a
 * getter and a setter, and the full constructor sets all eighteen, with no parsing or validation.
 * The class implements Serializable, so whole instances can be written with Java serialization.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

public class PersonEntity implements Serializable {
    private String userid;
    private String yyid;
    private String portraiturl;
    private String nickname;
    /**
     * age is numeric but kept as text. Integer.parseInt("25") gives 25, while null or empty text
     * throws NumberFormatException, so parse it with care.
     */
    private String age;
    private String constellation;
    private String userloc;
    private String albumpicture;
    private String likestatus;
    private String usersex;
    /**
     * The prices are strings too, so "5" and "5.00" count as different values for equals. Compare
     * them numerically after parsing when that matters.
     */
    private String priceforchat;
    private String priceforvedio;
    private String signature;
    private String online;
    /**
     * The time is stored as received text, and no format is parsed or checked here.
     */
    private String lastofflinetime;
    private String adminaffirm;

    private String feedback;
    private String evaluatecount;

    /**
     * Leaves all eighteen fields null, so they must be filled through the setters.
     */
    public PersonEntity() {
    }

    /**
     * The argument order differs from the field order: online, lastofflinetime and adminaffirm
     * come before usersex, and signature follows priceforvedio. With eighteen String parameters, a
     * sex value passed in the tenth position compiles and ends up in online.
     */
    public PersonEntity(String userid, String yyid, String portraiturl, String nickname, String age, String constellation, String userloc, String albumpicture, String likestatus, String online, String lastofflinetime, String adminaffirm, String usersex, String priceforchat, String priceforvedio, String signature,String feedback ,String evaluatecount) {
        this.userid = userid;
        this.yyid = yyid;
        this.portraiturl = portraiturl;
        this.nickname = nickname;
        this.age = age;
        this.constellation = constellation;
        this.userloc = userloc;
        this.albumpicture = albumpicture;
        this.likestatus = likestatus;
        this.usersex = usersex;
        this.priceforchat = priceforchat;
        this.priceforvedio = priceforvedio;
        this.signature = signature;
        this.online = online;
        this.lastofflinetime = lastofflinetime;
        this.adminaffirm = adminaffirm;
        this.feedback = feedback;
        this.evaluatecount = evaluatecount;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getEvaluatecount() {
        return evaluatecount;
    }

    public void setEvaluatecount(String evaluatecount) {
        this.evaluatecount = evaluatecount;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getLastofflinetime() {
        return lastofflinetime;
    }

    public void setLastofflinetime(String lastofflinetime) {
        this.lastofflinetime = lastofflinetime;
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

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getAlbumpicture() {
        return albumpicture;
    }

    public void setAlbumpicture(String albumpicture) {
        this.albumpicture = albumpicture;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getPriceforchat() {
        return priceforchat;
    }

    public void setPriceforchat(String priceforchat) {
        this.priceforchat = priceforchat;
    }

    public String getPriceforvedio() {
        return priceforvedio;
    }

    public void setPriceforvedio(String priceforvedio) {
        this.priceforvedio = priceforvedio;
    }
}
