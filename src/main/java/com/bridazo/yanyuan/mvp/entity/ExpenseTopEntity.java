/*
 * Holds one row of the spending rank as plain text fields, each with a getter and setter. The
 * fields are the user's id, nickname, sex and portrait URL, and the amount spent. Every field is
 * null until set.
 */
package com.bridazo.yanyuan.mvp.entity;

/**
 * One row of the wealth (expense) rank list: the user and the coins (amou)
 * that the user has spent.
 */
public class ExpenseTopEntity {

    private String userid;
    private String nickname;
    private String usersex;
    private String portraiturl;
    /**
     * Kept as text as sent. Ordering rows by it needs a numeric parse, since as strings "9" sorts
     * after "10".
     */
    private String amou;

    public ExpenseTopEntity() {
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

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getAmou() {
        return amou;
    }

    public void setAmou(String amou) {
        this.amou = amou;
    }
}
