/*
 * Click listener bound to one fixed position that forwards each click, together with the clicked
 * view, to a shared handler.
 */
package com.calvaria.feat_albums.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final ItemClickHandler handler;
    /**
     * Fixed at construction, so it does not follow later moves of the item.
     */
    final int position;

    public ItemClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position, v);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
