/*
 * Ties a fixed item position to a callback, so that a view click is passed on as
 * onItemClick(position, view).
 */
package com.calvaria.feat_account_settings.ui.click;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    /**
     * Set once in the constructor, so if the item moves, this listener keeps reporting the old
     * index until a new listener replaces it.
     */
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int pos, View view);
    }

    public AdapterClickListener(ItemClickCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }
}
