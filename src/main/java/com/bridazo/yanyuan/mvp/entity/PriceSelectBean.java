package com.bridazo.yanyuan.mvp.entity;

/**
 * The range of prices that a user may set: min, max and the step between them
 * (inteval, as the server spells it), all as text; type tells which price it is.
 */
public class PriceSelectBean {

    private String type;
    private String min;
    private String max;
    /**
     * All values are text, so parse them before any arithmetic. For example, min "10", max "100"
     * and inteval "10" give the ten values 10, 20, … 100.
     */
    private String inteval;

    public PriceSelectBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getInteval() {
        return inteval;
    }

    public void setInteval(String inteval) {
        this.inteval = inteval;
    }
}
