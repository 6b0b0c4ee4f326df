/*
 * Turns a long press into a callback that carries a row position fixed at construction, and
 * returns the callback's boolean to Android unchanged.
 */
package com.calvaria.feat_inbox.listeners;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public interface ItemLongClickCallback {
        boolean onItemLongClick(int position, View v);
    }

    final int position;

    final ItemLongClickCallback callback;

    public PositionLongClickListener(ItemLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * True tells the framework that the long press was consumed.
     */
    @Override public boolean onLongClick(View view) {
        return callback.onItemLongClick(position, view);
    }


}
