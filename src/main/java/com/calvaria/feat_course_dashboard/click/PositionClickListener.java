package com.calvaria.feat_course_dashboard.click;

import android.view.View;

/**
 * Forwards a click to the callback with the position fixed at construction, so the listener must
 * be rebuilt if the item moves.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(final ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        /**
         * Called when the view is clicked, with the position given to the listener.
         */
        public void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
