package com.bridazo.yanyuan.mvp.base;

import java.io.Serializable;

/**
 * Base of the app's plain data items (ItemModel): they can be put into an Intent or a Bundle.
 */
public class Entity implements Serializable {
}
