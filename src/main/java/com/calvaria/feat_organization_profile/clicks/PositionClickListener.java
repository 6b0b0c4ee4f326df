package com.calvaria.feat_organization_profile.clicks;

import android.view.View;

/**
 * Forwards a click to the callback together with the position it was created for.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickCallback callback;
    final int               position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * The position is fixed at construction, so a listener reused after rows move still reports
     * the old position.
     */
    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
