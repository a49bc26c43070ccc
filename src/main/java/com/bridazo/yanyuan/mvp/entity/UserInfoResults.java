/*
 * Wraps the server's user response, an access code string plus the UserInfoEntity it refers to, so
 * both can be passed or serialized as one object.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * @aim 服务器返回用户信息实体类，包括包信息
 */
public class UserInfoResults implements Serializable {
    private static final long serialVersionUID = 7682173004659392596L;
    private String access_code;
    /**
     * Must itself be Serializable for this wrapper to serialize, and UserInfoEntity is; it stays
     * null after the no-arg constructor.
     */
    private UserInfoEntity user_info;

    public UserInfoResults(){

    }

    public UserInfoResults(String access_code, UserInfoEntity user_info) {
        this.access_code = access_code;
        this.user_info = user_info;
    }

    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public UserInfoEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoEntity user_info) {
        this.user_info = user_info;
    }
}
