/*
 * Binds a fixed position to a Listener, so that a view click reports that position along with the
 * clicked view.
 */
package com.calvaria.feat_notification_center.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final Listener listener;

    /**
     * Set once at construction, so each row needs its own instance.
     */
    final int position;

    public PositionClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface Listener {
        void onItemClick(int position, View view);
    }
}
