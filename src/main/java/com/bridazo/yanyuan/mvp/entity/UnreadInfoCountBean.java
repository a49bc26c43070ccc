package com.bridazo.yanyuan.mvp.entity;

/**
 * Two unread counters kept as text. Parse them before doing arithmetic, and expect null when the
 * value is missing.
 */
public class UnreadInfoCountBean {
    private String unreadsysinfo;
    private String unreadnewsinfo;

    public UnreadInfoCountBean(){

    }

    /**
     * Order is system count, then news count.
     */
    public UnreadInfoCountBean(String unreadsysinfo, String unreadnewsinfo) {
        this.unreadsysinfo = unreadsysinfo;
        this.unreadnewsinfo = unreadnewsinfo;
    }

    public String getUnreadsysinfo() {
        return unreadsysinfo;
    }

    public void setUnreadsysinfo(String unreadsysinfo) {
        this.unreadsysinfo = unreadsysinfo;
    }

    public String getUnreadnewsinfo() {
        return unreadnewsinfo;
    }

    public void setUnreadnewsinfo(String unreadnewsinfo) {
        this.unreadnewsinfo = unreadnewsinfo;
    }
}
