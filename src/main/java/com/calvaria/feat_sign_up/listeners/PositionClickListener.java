/*
 * Binds a fixed position to a view click: each click passes the stored position and the clicked
 * view to the callback given at construction, so one callback can serve many items.
 */
package com.calvaria.feat_sign_up.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onPositionClick(this.position, view);
    }

    public interface PositionClickCallback {

        void onPositionClick(int position, View view);
    }
}
