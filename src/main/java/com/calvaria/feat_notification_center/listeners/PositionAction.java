/*
 * Binds a fixed position to a Callback, so that a tap on this single-action listener reports which
 * item it belongs to.
 */
package com.calvaria.feat_notification_center.listeners;

import com.calvaria.ui.image.SingleActionListener;

public final class PositionAction implements SingleActionListener {

    final Callback callback;

    /**
     * Set once at construction, so each item needs its own instance.
     */
    final int position;

    public PositionAction(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTap() {
        callback.onPositionSelected(position);
    }

    public interface Callback {
        void onPositionSelected(int position);
    }
}
