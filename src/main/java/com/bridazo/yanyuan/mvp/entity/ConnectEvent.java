package com.bridazo.yanyuan.mvp.entity;

/**
 * Posted on the RxBus after a sign-in whose IM connection is not made yet: the
 * session's access_code and the user's nickname, id and portrait.
 */
public class ConnectEvent {

    private String accessCode;
    private String nickname;
    private String userid;
    private String portraiturl;

    public ConnectEvent() {
    }

    /**
     * All four arguments are Strings, so swapping two of them still compiles. Keep this order.
     */
    public ConnectEvent(String accessCode, String nickname, String userid, String portraiturl) {
        this.accessCode = accessCode;
        this.nickname = nickname;
        this.userid = userid;
        this.portraiturl = portraiturl;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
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
}
