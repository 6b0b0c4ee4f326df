/*
 * Forwards a view click to a callback together with the position fixed at construction, so one
 * callback can serve many items and tell them apart by index.
 */
package com.calvaria.feat_about.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final int position;
    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
