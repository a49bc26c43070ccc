/*
 * Holds one row of the hot rank as plain text fields, each with a getter and setter. The fields
 * are the user's id, nickname, sex and portrait URL, and the view count. The no-argument
 * constructor leaves all five null.
 */
package com.bridazo.yanyuan.mvp.entity;

/**
 * One row of the hot rank list: the user and how often the user's posts
 * were looked at (lookcount).
 */
public class HottestTopEntity {

    private String userid;
    private String nickname;
    private String usersex;
    private String portraiturl;
    /**
     * Text, not a number, so "0" and an absent count (null) differ here. A view showing it must
     * handle null itself, and any ranking by it must parse it first.
     */
    private String lookcount;

    public HottestTopEntity() {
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

    public String getLookcount() {
        return lookcount;
    }

    public void setLookcount(String lookcount) {
        this.lookcount = lookcount;
    }
}
