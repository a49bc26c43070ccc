package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID, so instances written earlier can still be read after
 * fields are added or removed. Unknown fields are dropped, and missing ones stay null.
 */
public class RegisterEntity implements Serializable{
    /**
     * Changing this value makes every previously serialized RegisterEntity fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3622394195040878171L;
    private String userid;
    private String phonenumber;
    private String userpassword;
    private String portraiturl;
    private String nickname;
    private String userintegral;
    private String userloc;
    private String deviceid;
    private String usersex;
    private String rytoken;
    /**
     * vip, viptype and paytosee are kept as strings. Any flag or category test must compare text
     * and allow for null.
     */
    private String vip;
    private String viptype;
    private String albumpicture;
    private String userbirthday;
    private String paytosee;

    /**
     * The empty constructor lets mappers build the object before filling it field by field. Every
     * field starts as null.
     */
    public RegisterEntity(){}

    /**
     * Fifteen String parameters, so a transposed pair compiles silently. Keep the order identical
     * to the field declarations.
     */
    public RegisterEntity(String userid, String phonenumber, String userpassword, String portraiturl, String nickname, String userintegral, String userloc, String deviceid, String usersex, String rytoken, String vip, String viptype, String albumpicture, String userbirthday, String paytosee) {
        this.userid = userid;
        this.phonenumber = phonenumber;
        this.userpassword = userpassword;
        this.portraiturl = portraiturl;
        this.nickname = nickname;
        this.userintegral = userintegral;
        this.userloc = userloc;
        this.deviceid = deviceid;
        this.usersex = usersex;
        this.rytoken = rytoken;
        this.vip = vip;
        this.viptype = viptype;
        this.albumpicture = albumpicture;
        this.userbirthday = userbirthday;
        this.paytosee = paytosee;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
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

    public String getUserintegral() {
        return userintegral;
    }

    public void setUserintegral(String userintegral) {
        this.userintegral = userintegral;
    }

    public String getUserloc() {
        return userloc;
    }

    public void setUserloc(String userloc) {
        this.userloc = userloc;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getRytoken() {
        return rytoken;
    }

    public void setRytoken(String rytoken) {
        this.rytoken = rytoken;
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

    public String getAlbumpicture() {
        return albumpicture;
    }

    public void setAlbumpicture(String albumpicture) {
        this.albumpicture = albumpicture;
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
