/*
 * Turns a view click into a callback that carries a row position fixed at construction, and passes
 * the clicked view along so the receiver can act on it.
 */
package com.calvaria.feat_inbox.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final int position;

    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View view) {
        callback.onItemClick(position, view);
    }

}
