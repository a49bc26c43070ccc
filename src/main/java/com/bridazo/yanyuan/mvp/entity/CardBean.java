package com.bridazo.yanyuan.mvp.entity;

/**
 * One row of a picker (a price or a time): an int id and the text that the
 * picker shows.
 */
public class CardBean {

    private int id;
    private String cardNo;

    /**
     * Leaves id at 0 and cardNo null, so getPickerViewText then returns null.
     */
    public CardBean() {
    }

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The text that the picker shows for this row.
     */
    public String getPickerViewText() {
        return cardNo;
    }
}
