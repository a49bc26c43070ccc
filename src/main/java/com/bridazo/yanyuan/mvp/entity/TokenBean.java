package com.bridazo.yanyuan.mvp.entity;

/**
 * Wraps the token payload in one nested object. getTokeninfo returns null when the object is built
 * with the empty constructor.
 */
public class TokenBean {
    private TokenInfoBean tokeninfo;
    public TokenBean(){
    }

    public TokenBean(TokenInfoBean tokeninfo) {
        this.tokeninfo = tokeninfo;
    }

    public TokenInfoBean getTokeninfo() {
        return tokeninfo;
    }

    public void setTokeninfo(TokenInfoBean tokeninfo) {
        this.tokeninfo = tokeninfo;
    }
}
