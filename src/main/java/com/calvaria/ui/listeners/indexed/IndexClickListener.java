/*
 * Adapts a position-aware handler to View.OnClickListener. Each click is forwarded with the fixed
 * position the listener was built with, plus the clicked view.
 */
package com.calvaria.ui.listeners.indexed;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    final ItemClickHandler handler;
    final int position;

    public IndexClickListener(ItemClickHandler handler, int position) {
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
