/*
 * Groups height, id, imgRes, imgUrl and title as public fields on Entity, with no accessors.
 */
package com.bridazo.yanyuan.mvp.entity;

import com.bridazo.yanyuan.mvp.base.Entity;

public class ItemModel extends Entity {
    public int height;
    public long id;
    public int imgRes;
    public String imgUrl;
    public String title;
}
