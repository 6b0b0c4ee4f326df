/*
 * Turns a View click into a callback that carries a position fixed at construction, so one shared
 * listener can serve many rows by creating one instance per position.
 */
package com.calvaria.feat_job_dashboard.clicks;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final OnItemClickListener listener;

    public PositionClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}
