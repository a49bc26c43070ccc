package com.bridazo.yanyuan.mvp.entity;

/**
 * Answer of sending an SMS code: the phone number it went to. The code itself is not
 * sent back.
 */
public class YzmEntity {

    /**
     * Null when the answer has no phonenumber key; Gson leaves a missing field unset.
     */
    private String phonenumber;

    public YzmEntity() {
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
