/*
 * Holds a user's profile as eight text fields with getters and setters: the user id, yyid,
 * nickname, portrait URL, sex, age, location and signature. It implements Serializable so that an
 * object containing it can be serialized whole. That works only when every member is serializable,
 * and each field here is a String, so it holds.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * A user's profile as getUserData gives it. Serializable, since UserDataResults
 * holds it.
 */
public class UserDataEntity implements Serializable {

    /**
     * Fixed at 1, so data serialized earlier still reads back after added or removed fields: new
     * fields get their defaults and dropped ones are ignored. Changing a field's type breaks
     * reading old data unless this value is changed too.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    private String yyid;
    private String nickname;
    private String portraiturl;
    private String usersex;
    /**
     * Age is text, so "25" must be parsed before any arithmetic, and it is null when unset.
     */
    private String age;
    private String userloc;
    private String signature;

    public UserDataEntity() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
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

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
