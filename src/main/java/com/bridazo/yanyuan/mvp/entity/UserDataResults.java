package com.bridazo.yanyuan.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID. The nested UserDataEntity must also be Serializable,
 * or serializing this object fails at runtime.
 */
public class UserDataResults implements Serializable {

    private static final long serialVersionUID = 764568971608460094L;

    /**
     * Pins the JSON key, so the field can be renamed without changing the key it maps to.
     */
    @SerializedName("userIntro")
    private UserDataEntity userIntro;

    public UserDataResults(){

    }

    public UserDataResults(UserDataEntity userIntro) {
        this.userIntro = userIntro;
    }

    public UserDataEntity getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(UserDataEntity userIntro) {
        this.userIntro = userIntro;
    }
}
