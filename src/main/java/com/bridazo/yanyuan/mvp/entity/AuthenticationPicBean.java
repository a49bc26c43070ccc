/*
 * Carries a user id together with two picture strings, authpic1 and authpic2, as a mutable holder
 * with plain getters and setters and no checks on any value.
 */
package com.bridazo.yanyuan.mvp.entity;

public class AuthenticationPicBean {
    private String userid;
    private String authpic1;
    private String authpic2;

    /**
     * This is the only constructor, so every instance starts with all three values supplied, and
     * null is accepted for each.
     */
    public AuthenticationPicBean(String userid, String authpic1, String authpic2) {
        this.userid = userid;
        this.authpic1 = authpic1;
        this.authpic2 = authpic2;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAuthpic1() {
        return authpic1;
    }

    public void setAuthpic1(String authpic1) {
        this.authpic1 = authpic1;
    }

    public String getAuthpic2() {
        return authpic2;
    }

    public void setAuthpic2(String authpic2) {
        this.authpic2 = authpic2;
    }
}
