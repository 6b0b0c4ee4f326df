package com.calvaria.listener;

import android.view.View;

/**
 * A binding's long-click callback: hands the id it was made with, and the view, to its listener.
 */
public final class LongClickListener implements View.OnLongClickListener {
    final OnItemLongClickListener listener;
    final int sourceId;

    public LongClickListener(OnItemLongClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onItemLongClick(sourceId, view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int sourceId, View view);
    }
}
