/*
 * Holds one nickname-search hit as six text fields with getters and setters: user id, yyid,
 * nickname, portrait URL, signature and sex. Nothing is checked or derived, and a field absent
 * from the answer stays null.
 */
package com.bridazo.yanyuan.mvp.entity;

/**
 * One user found by a nickname search.
 */
public class SearchUserInfoBean {

    private String userid;
    /**
     * A separate field from userid; the two hold distinct values and one cannot be read in place
     * of the other.
     */
    private String yyid;
    private String nickname;
    private String portraiturl;
    private String signature;
    /**
     * Raw text as sent; no code here maps it to a label or an icon.
     */
    private String usersex;

    public SearchUserInfoBean() {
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
}
