package com.calvaria.feat_member_directory.adapters.click;

import android.view.View;

/**
 * Bundled with binding data to handle click events, providing the position that was clicked.
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one instance always reports the same position; bind a new listener
     * when an item moves.
     */
    final Callback callback;
    final int position;

    /**
     * Callback to execute when onClick
     */
    public interface Callback {
        /**
         * Called when the click happens.
         *
         * @param position the position clicked.
         */
        void onItemClick(int position, View view);
    }

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view too, so one callback can tell apart several views in the same
        // row.
        callback.onItemClick(position, view);
    }
}
