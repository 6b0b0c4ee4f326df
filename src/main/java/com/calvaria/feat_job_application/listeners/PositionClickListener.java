/*
 * Pairs a click handler with a fixed position captured at construction. One handler can then serve
 * many views and tell which item was clicked from the position passed along with the view.
 */
package com.calvaria.feat_job_application.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickHandler listener;
    final int position;

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    public PositionClickListener(ItemClickHandler itemClickHandler, int position) {
        this.listener = itemClickHandler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }
}
