package com.bridazo.yanyuan.mvp.entity;

/**
 * One row in a fans list. Flags such as likestatus and online, and the count in total, arrive as
 * text and need parsing before use.
 */
public class SelectFansRecordEntity{
        private String userid;
        private String gender;
        private String nickname;
        private String signature;
        private String portraiturl;
        private String likestatus;
        private String total;
        /**
         * Read together with lastofflinetime. Both are text, so the reader decides how a null or
         * empty value is shown.
         */
        private String online;
        private String lastofflinetime;
        /**
         * Leaves all nine fields null until they are set individually.
         */
        public SelectFansRecordEntity(){

        }

    /**
     * Nine String parameters with no type checks between them. The order must follow the field
     * declarations.
     */
    public SelectFansRecordEntity(String userid, String gender, String nickname, String signature, String portraiturl, String likestatus, String total, String online, String lastofflinetime) {
        this.userid = userid;
        this.gender = gender;
        this.nickname = nickname;
        this.signature = signature;
        this.portraiturl = portraiturl;
        this.likestatus = likestatus;
        this.total = total;
        this.online = online;
        this.lastofflinetime = lastofflinetime;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
