package com.bridazo.yanyuan.mvp.entity;

/**
 * Pairs a token with its user id. Field names are case-sensitive for name-based mapping: userId
 * here, userid elsewhere.
 */
public class TokenInfoBean {
    private String rytoken;
    private String userId;

    public TokenInfoBean(){

    }

    /**
     * The token comes first and the user id second. Both are Strings, so a swap still compiles.
     */
    public TokenInfoBean(String rytoken, String userId) {
        this.rytoken = rytoken;
        this.userId = userId;
    }

    public String getRytoken() {
        return rytoken;
    }

    public void setRytoken(String rytoken) {
        this.rytoken = rytoken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
