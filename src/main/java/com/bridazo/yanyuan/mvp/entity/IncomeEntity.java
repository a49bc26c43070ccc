/*
 * Holds one income entry about another user: touserid, tonickname, tousersex, toportraiturl and
 * amou, each a mutable string with plain accessors.
 */
package com.bridazo.yanyuan.mvp.entity;

public class IncomeEntity {

    /**
     * toportraiturl : 头像
     * amou :  金额
     */

    private String touserid;
    private String tonickname;
    private String tousersex;
    private String toportraiturl;
    /**
     * Stored as text, so any sum over several entries must parse each value first; non-numeric or
     * null text is not rejected here.
     */
    private String amou;

    public IncomeEntity() {
    }

    /**
     * Assigns all five values in field order. All are Strings, so swapped arguments still compile.
     */
    public IncomeEntity(String touserid, String tonickname, String tousersex, String toportraiturl, String amou) {
        this.touserid = touserid;
        this.tonickname = tonickname;
        this.tousersex = tousersex;
        this.toportraiturl = toportraiturl;
        this.amou = amou;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getTousersex() {
        return tousersex;
    }

    public void setTousersex(String tousersex) {
        this.tousersex = tousersex;
    }

    public String getToportraiturl() {
        return toportraiturl;
    }

    public void setToportraiturl(String toportraiturl) {
        this.toportraiturl = toportraiturl;
    }

    public String getAmou() {
        return amou;
    }

    public void setAmou(String amou) {
        this.amou = amou;
    }
}
