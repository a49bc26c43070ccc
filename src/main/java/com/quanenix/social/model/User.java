package com.quanenix.social.model;

/**
 * A signed-in user as a sign-in service reports it.
 */
public class User {

    public final String openId;
    public final String nickname;
    public final String headImgUrl;

    /**
     * No value is checked; each is stored as the service reported it.
     */
    public User(String openId, String nickname, String headImgUrl) {
        this.openId = openId;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
    }
}
