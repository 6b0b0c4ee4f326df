/*
 * Turns a view click into a position-aware callback: each instance holds one callback and the
 * position it was built with, and passes both, with the clicked view, on every click.
 */
package com.calvaria.feat_in_app_feedback.listeners.callback;

import android.view.View;

public final class ClickListenerImpl implements View.OnClickListener {
    public interface OnClickListenerContract {
        public void onItemClick(int position, View v);
    }

    public ClickListenerImpl(OnClickListenerContract callback,
                         int position) {
        this.callback = callback;
        this.position = position;
    }

    final OnClickListenerContract callback;

    final int position;

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(position, v);
    }
}
