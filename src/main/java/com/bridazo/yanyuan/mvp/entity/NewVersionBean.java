/*
 * Carries five strings that describe an app version: its name, location, code and two flags. They
 * are set together through the only constructor and then read or replaced one at a time through
 * getters and setters.
 */
package com.bridazo.yanyuan.mvp.entity;

public class NewVersionBean {
    private String appVersion;
    private String appVersionLoc;
    /**
     * The version code is text, so comparing two codes as strings ranks "10" before "9". A numeric
     * comparison must parse the codes first.
     */
    private String appVersionCode;
    /**
     * The andriodForced and isLatest flags are free-form strings, and no allowed values are
     * enforced here.
     */
    private String andriodForced;
    private String isLatest;

    /**
     * This is the only constructor, so all five values must be supplied at once. They are
     * positional strings, and a misordered call compiles but swaps fields.
     */
    public NewVersionBean(String appVersion, String appVersionLoc, String appVersionCode, String andriodForced,String isLatest) {
        this.appVersion = appVersion;
        this.appVersionLoc = appVersionLoc;
        this.appVersionCode = appVersionCode;
        this.andriodForced = andriodForced;
        this.isLatest = isLatest;
    }

    public String getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(String isLatest) {
        this.isLatest = isLatest;
    }

    public String getAndriodForced() {
        return andriodForced;
    }

    public void setAndriodForced(String andriodForced) {
        this.andriodForced = andriodForced;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionLoc() {
        return appVersionLoc;
    }

    public void setAppVersionLoc(String appVersionLoc) {
        this.appVersionLoc = appVersionLoc;
    }
}
