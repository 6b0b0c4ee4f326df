package com.calvaria.feat_feedback_modal.listeners;

import android.view.View;

/**
 * Forwards a click to the binding together with the callback id fixed at construction.
 */
public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
