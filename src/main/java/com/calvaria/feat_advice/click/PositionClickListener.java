/*
 * Turns a View click into a ClickCallback call. The position is fixed when the listener is built,
 * so the callback gets that stored index and not the view's current one.
 */
package com.calvaria.feat_advice.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback clickCallback, int position) {
        callback = clickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
