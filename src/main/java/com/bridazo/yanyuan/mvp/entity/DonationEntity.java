/*
 * Holds one donor row as plain text: the giver's user id, nickname, portrait URL and amount, each
 * with a getter and setter. The no-argument constructor leaves every field null until the setters
 * run.
 */
package com.bridazo.yanyuan.mvp.entity;

/**
 * One user who gave coins (amou) to the person whose page is shown.
 */
public class DonationEntity {

    private String userid;
    private String nickname;
    private String portraiturl;
    /**
     * The amount is text, so any sum or comparison must parse it first and handle null.
     */
    private String amou;

    public DonationEntity() {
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
