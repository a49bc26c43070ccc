package com.bridazo.yanyuan.mvp.entity;

/**
 * Holds one tag name. The no-arg constructor leaves it null.
 */
public class NewstagsBean {
    // 上传时的标签名
    private String newstag;

    public NewstagsBean(){

    }

    public NewstagsBean(String newstag){
        this.newstag = newstag;
    }

    public String getNewstag() {
        return newstag;
    }

    public void setNewstag(String newstag) {
        this.newstag = newstag;
    }
}
