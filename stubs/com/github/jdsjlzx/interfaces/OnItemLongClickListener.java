/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * a long click on an item row; the position counts the wrapped adapter's items only.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
