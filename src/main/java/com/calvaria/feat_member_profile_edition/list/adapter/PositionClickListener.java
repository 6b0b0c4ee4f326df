/*
 * Turns a view click into a handler call that carries a list position fixed at construction. One
 * handler can therefore serve many items and still tell them apart.
 */
package com.calvaria.feat_member_profile_edition.list.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickHandler {

        void onItemClicked(final int position, final View v);
    }

    final ItemClickHandler callback;

    /**
     * Set once when the listener is built and never updated, even if the item's position changes
     * later.
     */
    final int position;

    public PositionClickListener(final ItemClickHandler callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClicked(position, v);
    }
}
