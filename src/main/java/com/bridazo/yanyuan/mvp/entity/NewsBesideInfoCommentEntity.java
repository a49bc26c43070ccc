/*
 * Holds one comment as two strings, a nickname and the comment text, which are set through either
 * constructor or the setters.
 */
package com.bridazo.yanyuan.mvp.entity;

public class NewsBesideInfoCommentEntity {
    /**
     * commentcontext : 你好
     */

    private String nickname;
    private String commentcontext;

    /**
     * Leaves nickname and commentcontext null until the setters run.
     */
    public NewsBesideInfoCommentEntity() {

    }

    public NewsBesideInfoCommentEntity(String nickname, String commentcontext) {
        this.nickname = nickname;
        this.commentcontext = commentcontext;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommentcontext() {
        return commentcontext;
    }

    public void setCommentcontext(String commentcontext) {
        this.commentcontext = commentcontext;
    }
}
