/*
 * Turns a view click into a ClickCallback call, adding the fixed position given at construction so
 * one callback can tell several clickable views apart.
 */
package com.calvaria.feat_newsfeed.handlers.click;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void onItemClick(int index, View view);
    }

    final int position;

    final ClickCallback callback;

    public ClickHandler(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
