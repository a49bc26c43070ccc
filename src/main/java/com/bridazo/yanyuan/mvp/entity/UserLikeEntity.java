/*
 * Describes one entry in a user's like list: identifiers, display profile, like state and online
 * state, all held as Strings. It is filled either through the eleven-argument constructor or
 * through setters after the empty constructor, and it is serializable so it can travel inside
 * UserLikeListResults.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

public class UserLikeEntity implements Serializable {
    /**
     * Fixed version id, so serialized copies stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 7867060102949675113L;

    private String id;
    private String yyid;
    private String likeuser;
    private String nickname;
    private String gender;
    private String signature;
    private String portraiturl;
    private String userloc;
    /**
     * Kept as text, so callers compare or parse it themselves.
     */
    private String likestatus;
    /**
     * Stored as an unparsed String; no date handling happens here.
     */
    private String lastofflinetime;
    private String online;

    /**
     * Leaves all eleven fields null.
     */
    public UserLikeEntity() {
    }

    /**
     * The parameter order differs from the field order at the end: callers pass online, then
     * lastofflinetime, then likestatus. Since all eleven are Strings, passing them in field order
     * would compile and silently swap these three values. The assignments below go by name, so
     * their order does not matter.
     */
    public UserLikeEntity(String id, String yyid,String likeuser, String nickname,String gender, String signature, String portraiturl, String userloc, String online, String lastofflinetime, String likestatus) {
        this.id = id;
        this.yyid = yyid;
        this.likeuser = likeuser;
        this.nickname = nickname;
        this.gender = gender;
        this.signature = signature;
        this.portraiturl = portraiturl;
        this.userloc = userloc;
        this.likestatus = likestatus;
        this.lastofflinetime = lastofflinetime;
        this.online = online;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getLastofflinetime() {
        return lastofflinetime;
    }

    public void setLastofflinetime(String lastofflinetime) {
        this.lastofflinetime = lastofflinetime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLikeuser() {
        return likeuser;
    }

    public void setLikeuser(String likeuser) {
        this.likeuser = likeuser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    /**
     * Static, so it returns the class-wide constant without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
