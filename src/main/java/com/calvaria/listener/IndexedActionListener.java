package com.calvaria.listener;

import com.calvaria.ui.image.SingleActionListener;

/**
 * A binding's single action (retry, refresh): hands the id it was made with to its listener.
 */
public final class IndexedActionListener implements SingleActionListener {
    final OnItemActionListener listener;
    final int sourceId;

    public IndexedActionListener(OnItemActionListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTap() {
        listener.onItemAction(sourceId);
    }

    public interface OnItemActionListener {
        void onItemAction(int sourceId);
    }
}
