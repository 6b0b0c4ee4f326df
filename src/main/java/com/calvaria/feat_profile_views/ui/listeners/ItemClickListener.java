/*
 * Click listener bound to one list position when it is created; each click forwards that fixed
 * position and the clicked view to the shared Callback, even if the item has moved since.
 */
package com.calvaria.feat_profile_views.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final Callback callback;
    final int position;

    public ItemClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }
}
