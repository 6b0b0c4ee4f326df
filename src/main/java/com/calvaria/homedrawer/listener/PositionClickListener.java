/*
 * Binds a fixed list position to a click listener, so each click forwards that position and the
 * clicked view to an ItemClickCallback.
 */
package com.calvaria.homedrawer.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{
    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position){
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback{
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
