/*
 * A mutable holder for one user's profile values, counts, money amounts and prices, each kept as a
 * String. It has a no-argument constructor, a 14-argument constructor, and a getter/setter pair
 * for each of the 14 fields that constructor takes. Nothing is computed or checked: every value
 * passes through unchanged. Fields that the constructor does not take keep their null default.
 */
package com.bridazo.yanyuan.mvp.entity;

public class MyInfoEntity {
    private String KeFuID;

    private String KeFuPortraiturl;
    private String deviceid;
    private String paytosee;

    private String phonenumber;
    private String rytoken;
    private String userbirthday;
    private String userintegral;
    private String userloc;
    private String userpassword;
    private String usersex;
    private String vip;
    private String viptype;

    private String userid;
    private String yyid;
    private String portraiturl;
    private String nickname;
    private String albumpicture;
    /**
     * concerncount, fans, piccount and vediocount are counts kept as text, so arithmetic needs
     * parsing first. For example, Integer.parseInt("12") gives 12, but null or "" throws
     * NumberFormatException.
     */
    private String concerncount;
    private String fans;
    private String piccount;
    private String vediocount;
    /**
     * recharge and withdraw are money amounts stored as strings, so no rounding or numeric check
     * happens here and whatever text is set is returned exactly.
     */
    private String recharge;
    private String withdraw;
    private String adminaffirm;
    private String priceforchat;

    private String priceforvedio;

    /**
     * Leaves every field null, so it is meant to be filled through the setters.
     */
    public MyInfoEntity() {
    }

    /**
     * Every parameter is a String, so swapping two arguments still compiles but stores each value
     * in the other field. Arguments must follow this exact order, and the fields that are not
     * parameters here stay null.
     */
    public MyInfoEntity(String userid, String yyid, String portraiturl, String nickname, String albumpicture, String concerncount, String fans, String piccount, String vediocount, String recharge, String withdraw, String adminaffirm, String priceforchat, String priceforvedio) {
        this.userid = userid;
        this.yyid = yyid;
        this.portraiturl = portraiturl;
        this.nickname = nickname;
        this.albumpicture = albumpicture;
        this.concerncount = concerncount;
        this.fans = fans;
        this.piccount = piccount;
        this.vediocount = vediocount;
        this.recharge = recharge;
        this.withdraw = withdraw;
        this.adminaffirm = adminaffirm;
        this.priceforchat = priceforchat;
        this.priceforvedio = priceforvedio;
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

    public String getAdminaffirm() {
        return adminaffirm;
    }

    public void setAdminaffirm(String adminaffirm) {
        this.adminaffirm = adminaffirm;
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

    public String getAlbumpicture() {
        return albumpicture;
    }

    public void setAlbumpicture(String albumpicture) {
        this.albumpicture = albumpicture;
    }

    public String getConcerncount() {
        return concerncount;
    }

    public void setConcerncount(String concerncount) {
        this.concerncount = concerncount;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getPiccount() {
        return piccount;
    }

    public void setPiccount(String piccount) {
        this.piccount = piccount;
    }

    public String getVediocount() {
        return vediocount;
    }

    public void setVediocount(String vediocount) {
        this.vediocount = vediocount;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

}
