/*
 * Holds the detail data for one item: media split into two lists of NewsDetailEntity, button and
 * viewing strings, like, favorite and comment counts, a remark and a purchase flag. Everything is
 * stored as given and returned by reference, and no value is derived. It is Serializable with a
 * fixed version id, so its lists and their elements are written along with it.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class NewsInfoResults implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream id stable when members change. Changing this
     * number makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7826868441479486190L;

    //不能正常显示的
    private List<NewsDetailEntity> unable;
    //能正常显示的图片和视频列表
    private List<NewsDetailEntity> able;
    /**
     * The button and viewing values are free-form strings, and nothing here restricts what they
     * contain.
     */
    private String favobutton;
    private String goodbutton;
    private String freetolook;
    private String costtolook;
    private String likestatus;
    private String commentcount;
    private String favocount;
    private String likecount;


    private String remark;

    //当前用户是否已经购买该条信息
    private String isBought;

    public String getCosttolook() {
        return costtolook;
    }

    public void setCosttolook(String costtolook) {
        this.costtolook = costtolook;
    }

    public String getFreetolook() {
        return freetolook;
    }

    public void setFreetolook(String freetolook) {
        this.freetolook = freetolook;
    }

    /**
     * Leaves both lists null, so callers must check them before iterating.
     */
    public NewsInfoResults() {
    }

    /**
     * favocount comes before commentcount in the parameters, unlike in the field declarations. Ten
     * of the twelve arguments are Strings, so a swapped pair compiles and goes unnoticed.
     */
    public NewsInfoResults(List<NewsDetailEntity> unable, List<NewsDetailEntity> able, String favobutton, String goodbutton, String freetolook, String costtolook, String likestatus, String favocount, String commentcount, String likecount, String remark,String isBought) {
        this.unable = unable;
        this.able = able;
        this.favobutton = favobutton;
        this.goodbutton = goodbutton;
        this.freetolook = freetolook;
        this.costtolook = costtolook;
        this.likestatus = likestatus;
        this.commentcount = commentcount;
        this.favocount = favocount;
        this.likecount = likecount;
        this.remark = remark;
        this.isBought = isBought;
    }

    public String getIsBought() {
        return isBought;
    }

    public void setIsBought(String isBought) {
        this.isBought = isBought;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFavocount() {
        return favocount;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public void setFavocount(String favocount) {
        this.favocount = favocount;
    }


    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getFavobutton() {
        return favobutton;
    }

    public void setFavobutton(String favobutton) {
        this.favobutton = favobutton;
    }

    public String getGoodbutton() {
        return goodbutton;
    }

    public void setGoodbutton(String goodbutton) {
        this.goodbutton = goodbutton;
    }

    public List<NewsDetailEntity> getUnable() {
        return unable;
    }

    /**
     * Stores the given list itself, so later changes to that list are visible through getUnable.
     * setAble behaves the same way.
     */
    public void setUnable(List<NewsDetailEntity> unable) {
        this.unable = unable;
    }

    public List<NewsDetailEntity> getAble() {
        return able;
    }

    public void setAble(List<NewsDetailEntity> able) {
        this.able = able;
    }
}
