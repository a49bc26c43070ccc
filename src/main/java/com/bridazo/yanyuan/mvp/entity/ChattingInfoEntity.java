/*
 * Holds a user id, a portrait URL and a nickname as three mutable strings, read and written
 * through plain accessors with no validation.
 */
package com.bridazo.yanyuan.mvp.entity;

public class ChattingInfoEntity {
    private String userid;
    private String portraiturl;
    private String nickname;

    /**
     * All three fields stay null until the setters fill them.
     */
    public ChattingInfoEntity() {
    }

    /**
     * Arguments are stored in the order userid, portraiturl, nickname, which matches the field
     * order.
     */
    public ChattingInfoEntity(String userid, String portraiturl, String nickname) {
        this.userid = userid;
        this.portraiturl = portraiturl;
        this.nickname = nickname;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
