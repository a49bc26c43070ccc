/*
 * Pairs a list of String-to-Integer maps with a VipHidden object, and like VipHidden it is not
 * Serializable.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.util.List;
import java.util.Map;

public class VipInfoEntity  {
    /**
     * Map.get returns null for a missing key, so unboxing that Integer to an int throws
     * NullPointerException; check for null first.
     */
    private List<Map<String, Integer>> vip;
    private  VipHidden hidden;

    /**
     * Both fields are null until set.
     */
    public VipInfoEntity() {
    }

    public VipInfoEntity(List<Map<String, Integer>> vip, VipHidden hidden) {
        this.vip = vip;
        this.hidden = hidden;
    }

    public List<Map<String, Integer>> getVip() {
        return vip;
    }

    public void setVip(List<Map<String, Integer>> vip) {
        this.vip = vip;
    }

    public VipHidden getHidden() {
        return hidden;
    }

    public void setHidden(VipHidden hidden) {
        this.hidden = hidden;
    }
}
