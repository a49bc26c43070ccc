/*
 * Holds one user's profile as the server returns it, with account, display, membership, payment,
 * review and pricing values, every one kept as a String. Objects are built either empty and filled
 * through setters, or through one of three constructors that each fill a different subset of
 * fields. Whatever a constructor does not set stays null until its setter is called. Because the
 * class is Serializable, instances can be written out and read back with this field set.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * @aim 服务器返回用户信息实体类
 */
public class UserInfoEntity implements Serializable {
    /**
     * Fixed serialization version; changing it makes Java reject previously serialized instances
     * with InvalidClassException instead of reading them.
     */
    private static final long serialVersionUID = 9033239343032524649L;
    private String userid;
    private String phonenumber;
    /**
     * Held as a plain String like every other field here; nothing in this class transforms it.
     */
    private String userpassword;
    private String portraiturl;
    private String nickname;
    /**
     * Numeric-looking values such as this one, vip, viptype, recharge, withdraw and the two prices
     * are text, so any arithmetic needs the caller to parse them and to handle null or non-numeric
     * content.
     */
    private String userintegral;
    private String userloc;
    private String deviceid;
    private String usersex;
    private String rytoken;
    private String vip;
    private String viptype;
    private String albumpicture;
    private String userbirthday;
    private String paytosee;
    private String yyid;//燕语号
    private String recharge;
    private String withdraw;

    /*审核*/
    private String KeFuID;
    /**
     * Paired with KeFuID; both are set only by the 23-argument constructor or their setters.
     */
    private String KeFuPortraiturl;
    private String adminaffirm;
    /*审核*/

    private String signature;/*内心独白*/
    private String priceforchat;/*单次聊天费用*/
    private String priceforvedio;/*单次视频相亲费用*/

    /**
     * Leaves every field null, so a caller must fill it through the setters.
     */
    public UserInfoEntity(){

    }


    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * Sets the first fifteen profile fields only; yyid, recharge, withdraw, KeFuID,
     * KeFuPortraiturl, adminaffirm, signature, priceforchat and priceforvedio stay null.
     */
    public UserInfoEntity(String userid, String phonenumber, String userpassword, String portraiturl, String nickname, String userintegral, String userloc, String deviceid, String usersex, String rytoken, String vip, String viptype, String albumpicture, String userbirthday, String paytosee) {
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

    /**
     * Same as the fifteen-argument form plus yyid as the last argument; the recharge, review,
     * signature and price fields still stay null.
     */
    public UserInfoEntity(String userid, String phonenumber, String userpassword, String portraiturl, String nickname, String userintegral, String userloc, String deviceid, String usersex, String rytoken, String vip, String viptype, String albumpicture, String userbirthday, String paytosee, String yyid) {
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
        this.yyid = yyid;
    }

    /**
     * Sets every field except yyid, which stays null until setYyid is called. All parameters are
     * Strings, so swapping two arguments compiles silently; the order must match exactly, with
     * recharge and withdraw directly after paytosee.
     */
    public UserInfoEntity(String userid, String phonenumber, String userpassword, String portraiturl, String nickname, String userintegral, String userloc, String deviceid, String usersex, String rytoken, String vip, String viptype, String albumpicture, String userbirthday, String paytosee, String recharge, String withdraw, String keFuID, String keFuPortraiturl, String adminaffirm, String signature, String priceforchat, String priceforvedio) {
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
        this.recharge = recharge;
        this.withdraw = withdraw;
        // The field name starts with a capital K and the parameter with a lowercase k, so they do
        // not shadow each other and no "this." is needed.
        KeFuID = keFuID;
        KeFuPortraiturl = keFuPortraiturl;
        this.adminaffirm = adminaffirm;
        this.signature = signature;
        this.priceforchat = priceforchat;
        this.priceforvedio = priceforvedio;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    public String getAdminaffirm() {
        return adminaffirm;
    }

    public void setAdminaffirm(String adminaffirm) {
        this.adminaffirm = adminaffirm;
    }

    public String getKeFuID() {
        return KeFuID;
    }

    public void setKeFuID(String keFuID) {
        // Same capital-letter field name as in the constructor, so this plain assignment reaches
        // the field.
        KeFuID = keFuID;
    }

    public String getKeFuPortraiturl() {
        return KeFuPortraiturl;
    }

    public void setKeFuPortraiturl(String keFuPortraiturl) {
        KeFuPortraiturl = keFuPortraiturl;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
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
