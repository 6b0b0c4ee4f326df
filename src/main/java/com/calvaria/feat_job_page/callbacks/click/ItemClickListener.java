/*
 * Wraps a fixed list position and an OnItemClick callback as a View click listener, so each click
 * reports that position together with the clicked view.
 */
package com.calvaria.feat_job_page.callbacks.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final OnItemClick callback;
    final int position;

    public interface OnItemClick {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(OnItemClick callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
