package com.bridazo.yanyuan.mvp.entity;

/**
 * One user who liked a post in the dynamics feed.
 */
public class NewsBesideInfoLikeInfoEntity {

    /**
     * Each like carries only the id and nickname of the user who made it.
     */
    private String userid;
    private String nickname;

    public NewsBesideInfoLikeInfoEntity() {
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
}
