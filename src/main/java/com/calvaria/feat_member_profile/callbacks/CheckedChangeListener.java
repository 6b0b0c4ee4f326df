package com.calvaria.feat_member_profile.callbacks;

import android.widget.CompoundButton;

/**
 * Connects a compound button to a shared callback, adding a fixed position so one callback can
 * handle many rows.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * to reference the callback
     */
    final ItemCheckedCallback callback;
    /**
     * the value passed back to the callback
     */
    final int position;

    /**
     * @param callback the callback notified when the checked state changes
     * @param position the value passed back to the callback
     */
    public CheckedChangeListener(ItemCheckedCallback callback, int position) {

        this.callback = callback;
        this.position = position;
    }

    /**
     * forwards the checked state change to the callback
     *
     * @param isChecked the new checked state
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The position is the value fixed at construction, not read from the view, so a recycled
        // view needs a new listener.
        callback.onItemChecked(position, compoundButton, isChecked);
    }

    /**
     * to track when the checked state changes
     */
    public interface ItemCheckedCallback {
        /**
         * to track when the checked state changes
         *
         * @param position       the value given to the listener
         * @param compoundButton the view whose state changed
         * @param isChecked      the new checked state
         */
        void onItemChecked(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
