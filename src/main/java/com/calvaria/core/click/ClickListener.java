/*
 * Forwards a view click to an ItemClickHandler, passing the position fixed at construction
 * together with the clicked view.
 */
package com.calvaria.core.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ItemClickHandler listener;
    final int position;

    public ClickListener(ItemClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
