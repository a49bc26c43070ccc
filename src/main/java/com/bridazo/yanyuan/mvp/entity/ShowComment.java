package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class ShowComment implements Serializable {
    private String commentid;
    /**
     * Links a reply to the comment it belongs to. What value marks a top-level comment is set by
     * the data source, not here.
     */
    private String commentparentid;
    private String userid;
    private String commentcontext;
    private String commenttype;
    private String replyuserid;
    /**
     * A single String, even though the name suggests several user ids. Any splitting is left to
     * the reader.
     */
    private String atuserids;



    private String nickname;
    private String portraiturl;

    private String createtime;
    /**
     * Both like fields are text. One holds the like state and the other a count, and callers parse
     * them.
     */
    private String commentlike;
    private String commentcountlike;

    /**
     * Every field, including commentid, starts as null until it is set.
     */
    public ShowComment(){

    }

    /**
     * Twelve positional String arguments. The order follows the field declarations, so keep the
     * two in step.
     */
    public ShowComment(String commentid, String commentparentid, String userid, String commentcontext, String commenttype, String replyuserid, String atuserids, String nickname, String portraiturl, String createtime, String commentlike, String commentcountlike) {
        this.commentid = commentid;
        this.commentparentid = commentparentid;
        this.userid = userid;
        this.commentcontext = commentcontext;
        this.commenttype = commenttype;
        this.replyuserid = replyuserid;
        this.atuserids = atuserids;
        this.nickname = nickname;
        this.portraiturl = portraiturl;
        this.createtime = createtime;
        this.commentlike = commentlike;
        this.commentcountlike = commentcountlike;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getCommentparentid() {
        return commentparentid;
    }

    public void setCommentparentid(String commentparentid) {
        this.commentparentid = commentparentid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCommentcontext() {
        return commentcontext;
    }

    public void setCommentcontext(String commentcontext) {
        this.commentcontext = commentcontext;
    }

    public String getCommenttype() {
        return commenttype;
    }

    public void setCommenttype(String commenttype) {
        this.commenttype = commenttype;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public void setReplyuserid(String replyuserid) {
        this.replyuserid = replyuserid;
    }

    public String getAtuserids() {
        return atuserids;
    }

    public void setAtuserids(String atuserids) {
        this.atuserids = atuserids;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraiturl() {
        return portraiturl;
    }

    public void setPortraiturl(String portraiturl) {
        this.portraiturl = portraiturl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCommentlike() {
        return commentlike;
    }

    public void setCommentlike(String commentlike) {
        this.commentlike = commentlike;
    }

    public String getCommentcountlike() {
        return commentcountlike;
    }

    public void setCommentcountlike(String commentcountlike) {
        this.commentcountlike = commentcountlike;
    }
}
