/*
 * Binds one fixed item position to a click handler, so a single shared Callback can tell which
 * item was tapped; each click forwards the stored position together with the clicked view.
 */
package com.calvaria.feat_dev_settings.binding.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface Callback {
        void onItemClick(
                int position,
                View view
        );
    }

    /* package */ final Callback callback;
    /* package */ final int position;

    public PositionClickListener(
            Callback callback,
            int position
    ) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(
            View v
    ) {
        callback.onItemClick(position, v);
    }
}
