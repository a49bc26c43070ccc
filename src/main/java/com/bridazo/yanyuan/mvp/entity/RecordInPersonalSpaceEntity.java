package com.bridazo.yanyuan.mvp.entity;

/**
 * A smaller form of the news item that carries only the fields the record list needs. The shared
 * names (newsid, thumbrate, playcount) hold the same kind of value as in
 * PersonalSpaceNewsInfoEntity.
 */
public class RecordInPersonalSpaceEntity {
    private String newsid;
    private String userid;
    private String thumbnailurl;
    private String thumbrate;
    private String nickname;
    private String playcount;


    /**
     * With no arguments, all six fields stay null until set.
     */
    public RecordInPersonalSpaceEntity(){}

    /**
     * Six String parameters in a row, so a wrong order still compiles. Keep it matched to the
     * field list.
     */
    public RecordInPersonalSpaceEntity(String newsid, String userid, String thumbnailurl, String thumbrate, String nickname, String playcount) {
        this.newsid = newsid;
        this.userid = userid;
        this.thumbnailurl = thumbnailurl;
        this.thumbrate = thumbrate;
        this.nickname = nickname;
        this.playcount = playcount;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }
}
