package com.calvaria.listener;

import android.view.View;

/**
 * A binding's click callback whose listener takes the id it was made with and the clicked view.
 */
public final class OnItemClickListener implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnItemClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick2(sourceId, view);
    }

    public interface Listener {
        void onClick2(int sourceId, View view);
    }
}
