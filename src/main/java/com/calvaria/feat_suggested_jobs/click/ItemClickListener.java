package com.calvaria.feat_suggested_jobs.click;

import android.view.View;

/**
 * Item Click Listener.
 * <p>
 * Used to bind item positions to the item click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final ItemClickCallback callback;
    /**
     * The position is fixed when the listener is created, so a listener reused after items move
     * still reports its old position.
     */
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
