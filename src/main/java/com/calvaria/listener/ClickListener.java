package com.calvaria.listener;

import android.view.View;

/**
 * A binding's click callback: hands the id it was made with, and the clicked view, to its listener.
 */
public final class ClickListener implements View.OnClickListener {
    final OnItemClickListener listener;
    final int sourceId;

    public ClickListener(OnItemClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int sourceId, View view);
    }
}
