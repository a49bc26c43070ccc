/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * a click on an item row; the position counts the wrapped adapter's items only (no headers).
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
