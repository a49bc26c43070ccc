/*
 * Groups one item's summary strings (ids, nickname and portrait, thumbnail and its rate, remark,
 * time lag, counts, like status and location) with three nested lists: media entries, comments and
 * like info. The storage is plain: nothing is derived, and the counts are not tied to the sizes of
 * the lists. The 15-argument constructor sets all fields, and the setters replace them one at a
 * time.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.util.List;

public class NewsBesideInfoEntity {

    private String userid;
    /**
     * newsid : fd3d6c7aca504c4a85d44d2bd1a5a316
     * remark :
     * timelag : 0
     * likecount : 2
     * commentcount : 0
     */
    private String thumbnailurl;
    /**
     * thumbrate is a ratio kept as a string, so it must be parsed, for example with
     * Float.parseFloat, before it is used in any size calculation.
     */
    private String thumbrate;
    private String newsloc;
    /**
     * The spelling likeStatus differs in case from the likestatus field in NewsInfoResults and
     * PersonEntity, so any code that maps by field name must use this exact form.
     */
    private String likeStatus;

    private String newsid;
    private String nickname;
    private String portraiturl;
    private String remark;
    /**
     * timelag, likecount and commentcount are text, such as the samples 0, 2 and 0 above.
     * commentcount is stored independently of the size of the comment list, so the two can
     * disagree.
     */
    private String timelag;
    private String likecount;
    private String commentcount;
    /**
     * The three lists are stored as given, not copied, so later changes to the caller's list show
     * through the getters. A null list stays null, so check for null before iterating.
     */
    private List<NewsBesideInfoDataUrlEntity> dataurl;
    private List<NewsBesideInfoCommentEntity> comment;
    private List<NewsBesideInfoLikeInfoEntity> likeInfo;

    /**
     * Leaves every field, including the three lists, null.
     */
    public NewsBesideInfoEntity() {
    }

    /**
     * The parameter order differs from the declaration order: newsid comes second, and likeStatus
     * and newsloc come after commentcount. The first twelve parameters are all String, so a
     * misordered call compiles and silently puts values in the wrong fields.
     */
    public NewsBesideInfoEntity(String userid, String newsid, String nickname, String portraiturl, String thumbnailurl, String thumbrate, String remark, String timelag, String likecount, String commentcount, String likeStatus, String newsloc, List<NewsBesideInfoDataUrlEntity> dataurl, List<NewsBesideInfoCommentEntity> comment, List<NewsBesideInfoLikeInfoEntity> likeInfo) {
        this.userid = userid;
        this.newsid = newsid;
        this.nickname = nickname;
        this.portraiturl = portraiturl;
        this.thumbnailurl = thumbnailurl;
        this.thumbrate = thumbrate;
        this.remark = remark;
        this.timelag = timelag;
        this.likecount = likecount;
        this.commentcount = commentcount;
        this.likeStatus = likeStatus;
        this.newsloc = newsloc;
        this.dataurl = dataurl;
        this.comment = comment;
        this.likeInfo = likeInfo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getThumbrate() {
        return thumbrate;
    }

    public void setThumbrate(String thumbrate) {
        this.thumbrate = thumbrate;
    }

    public String getNewsloc() {
        return newsloc;
    }

    public void setNewsloc(String newsloc) {
        this.newsloc = newsloc;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimelag() {
        return timelag;
    }

    public void setTimelag(String timelag) {
        this.timelag = timelag;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public List<NewsBesideInfoDataUrlEntity> getDataurl() {
        return dataurl;
    }

    public void setDataurl(List<NewsBesideInfoDataUrlEntity> dataurl) {
        this.dataurl = dataurl;
    }

    public List<NewsBesideInfoCommentEntity> getComment() {
        return comment;
    }

    public void setComment(List<NewsBesideInfoCommentEntity> comment) {
        this.comment = comment;
    }

    public List<NewsBesideInfoLikeInfoEntity> getLikeInfo() {
        return likeInfo;
    }

    public void setLikeInfo(List<NewsBesideInfoLikeInfoEntity> likeInfo) {
        this.likeInfo = likeInfo;
    }
}
