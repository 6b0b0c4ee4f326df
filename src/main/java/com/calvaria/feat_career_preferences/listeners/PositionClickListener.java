/*
 * Remembers a fixed item position and forwards each click, together with the clicked view, to the
 * handler given at construction.
 */
package com.calvaria.feat_career_preferences.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final OnPositionClickHandler listener;

    public PositionClickListener(OnPositionClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface OnPositionClickHandler {
        void onItemClick(int position, View view);
    }
}
