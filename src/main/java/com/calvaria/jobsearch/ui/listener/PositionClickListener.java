/*
 * Click listener that stores a fixed item position and, on every click, passes that position and
 * the clicked view to an ItemClickHandler.
 */
package com.calvaria.jobsearch.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    final ItemClickHandler clickHandler;
    /**
     * The position is fixed at construction, so a listener reused on another row still reports its
     * original position.
     */
    final int position;

    public PositionClickListener(ItemClickHandler clickHandler, int position) {
        this.clickHandler = clickHandler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.clickHandler.onItemClick(this.position, view);
    }
}
