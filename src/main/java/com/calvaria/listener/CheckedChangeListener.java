package com.calvaria.listener;

import android.widget.CompoundButton;

/**
 * A binding's checked-change callback: hands the id it was made with, the button and its state
 * to its listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OnItemCheckedListener listener;
    final int sourceId;

    public CheckedChangeListener(OnItemCheckedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onItemChecked(sourceId, button, checked);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int sourceId, CompoundButton button, boolean checked);
    }
}
