package com.bridazo.yanyuan.mvp.entity;

/**
 * One user on the caller's blacklist. blackuser is the blacklisted user's id (what
 * removeFromBlacklist sends back); show and select are screen-side flags for the edit mode of the
 * list and are not in the server's JSON.
 */
public class BlackEntity {

    /**
     * This id, not the nickname, is what identifies the entry for removal.
     */
    private String blackuser;
    private String nickname;
    private String portraiturl;
    /**
     * Both flags start false after parsing, since the server's JSON has neither of them.
     */
    private boolean show;
    private boolean select;

    public BlackEntity() {
    }

    public String getBlackuser() {
        return blackuser;
    }

    public void setBlackuser(String blackuser) {
        this.blackuser = blackuser;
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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
