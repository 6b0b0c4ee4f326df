/*
 * Binds a fixed position to a view click listener. Each click forwards that position and the
 * clicked view to an ItemClickListener.
 */
package com.calvaria.feat_ability_test.ui.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;

    final ItemClickListener listener;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
