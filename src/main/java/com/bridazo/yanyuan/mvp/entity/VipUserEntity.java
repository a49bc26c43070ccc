/*
 * Holds a reduced user profile: nickname, location, sex, VIP state, VIP type, birthday and
 * pay-to-see value, all as Strings and with the same field names as UserInfoEntity. It carries no
 * user id, so it cannot tell on its own which account it describes. It is filled either through
 * the seven-argument constructor, in field order, or through setters after the empty constructor.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields makes older serialized copies unreadable.
 */
public class VipUserEntity implements Serializable {
    private String nickname;
    private String userloc;
    private String usersex;
    private String vip;
    private String viptype;
    private String userbirthday;
    private String paytosee;

    /**
     * Leaves all seven fields null.
     */
    public VipUserEntity() {
    }

    /**
     * All seven parameters are Strings in field order, so a swapped argument compiles without
     * error and only shows up as wrong data.
     */
    public VipUserEntity(String nickname, String userloc, String usersex, String vip, String viptype, String userbirthday, String paytosee) {
        this.nickname = nickname;
        this.userloc = userloc;
        this.usersex = usersex;
        this.vip = vip;
        this.viptype = viptype;
        this.userbirthday = userbirthday;
        this.paytosee = paytosee;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public void setUserbirthday(String userbirthday) {
        this.userbirthday = userbirthday;
    }

    public String getPaytosee() {
        return paytosee;
    }

    public void setPaytosee(String paytosee) {
        this.paytosee = paytosee;
    }
}
