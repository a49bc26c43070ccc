/*
 * Wraps a list of UserLikeEntity so the whole like list can be passed or serialized as one object.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class UserLikeListResults implements Serializable {
    private static final long serialVersionUID = -4845426781378430316L;

    /**
     * Null after the no-arg constructor; the getter returns this same list reference, so changes
     * to the returned list change this object.
     */
    private List<UserLikeEntity> userLikeList;

    public UserLikeListResults() {
    }

    public UserLikeListResults(List<UserLikeEntity> userLikeList) {

        this.userLikeList = userLikeList;
    }

    public List<UserLikeEntity> getUserLikeList() {
        return userLikeList;
    }

    public void setUserLikeList(List<UserLikeEntity> userLikeList) {
        this.userLikeList = userLikeList;
    }
}
