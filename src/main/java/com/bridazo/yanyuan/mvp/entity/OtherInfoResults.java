/*
 * Holds a user's profile strings (sex, location, nickname, birthday and the liked and paytosee
 * flags) together with that user's records, split into unable and able lists of
 * UserNewRecordEntity. It is Serializable with a fixed version id, so both lists and their
 * elements go into the serialized form.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class OtherInfoResults implements Serializable {
    /**
     * The explicit id keeps serialized data compatible when members change. Java serialization
     * also requires every element of the two lists to be serializable, or writing throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = -1767183365216801006L;
    /**
     * usersex : 女
     * liked : 是
     * paytosee : 是
     */

    //不能正常显示的
    private List<UserNewRecordEntity> unable;
    //能正常显示的图片和视频列表
    private List<UserNewRecordEntity> able;

    private String usersex;
    private String userloc;
    private String nickname;
    /**
     * The liked and paytosee flags are text, like the samples above, not booleans, so checks must
     * compare them with equals.
     */
    private String liked;
    private String paytosee;
    private String userbirthday;

    public OtherInfoResults() {
    }

    /**
     * All eight values are positional, and six Strings in a row means swapped arguments compile
     * silently and land in the wrong field.
     */
    public OtherInfoResults(List<UserNewRecordEntity> unable, List<UserNewRecordEntity> able, String usersex, String userloc, String nickname, String liked, String paytosee, String userbirthday) {
        this.unable = unable;
        this.able = able;
        this.usersex = usersex;
        this.userloc = userloc;
        this.nickname = nickname;
        this.liked = liked;
        this.paytosee = paytosee;
        this.userbirthday = userbirthday;
    }


    public List<UserNewRecordEntity> getUnable() {
        return unable;
    }

    public void setUnable(List<UserNewRecordEntity> unable) {
        this.unable = unable;
    }

    public List<UserNewRecordEntity> getAble() {
        return able;
    }

    public void setAble(List<UserNewRecordEntity> able) {
        this.able = able;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getPaytosee() {
        return paytosee;
    }

    public void setPaytosee(String paytosee) {
        this.paytosee = paytosee;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public void setUserbirthday(String userbirthday) {
        this.userbirthday = userbirthday;
    }
}
