/*
 * Forwards a click to a Callback together with the position fixed when the listener was created,
 * so each position needs its own listener instance.
 */
package com.calvaria.feat_account_deactivation.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final Callback listener;
    final int position;

    public interface Callback {
        void onItemClick(int position, View view);
    }

    public ClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(position, v);
    }
}
