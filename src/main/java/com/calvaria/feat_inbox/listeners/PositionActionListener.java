/*
 * Turns a tap on one row into a callback that carries the row's position, and that position is
 * fixed when the listener is built.
 */
package com.calvaria.feat_inbox.listeners;

import com.calvaria.ui.image.SingleActionListener;

public final class PositionActionListener implements SingleActionListener {
    public interface ActionCallback {
        void onPositionAction(int position);
    }

    /**
     * The callback gets this stored value, not the row's current position.
     */
    final int position;

    final ActionCallback callback;

    public PositionActionListener(ActionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onTap() {
        callback.onPositionAction(position);
    }
}
