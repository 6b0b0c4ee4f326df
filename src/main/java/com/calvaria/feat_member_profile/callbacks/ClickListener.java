package com.calvaria.feat_member_profile.callbacks;

import android.view.View;

/**
 * Connects a view click to a shared callback, adding the fixed position it was built with.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * to reference the callback
     */
    final ClickCallback callback;
    /**
     * the value passed back to the callback
     */
    final int position;

    /**
     * @param callback the callback notified when the view is clicked
     * @param position the value passed back to the callback
     */
    public ClickListener(ClickCallback callback, int position) {

        this.callback = callback;
        this.position = position;
    }

    /**
     * implementation of OnClickListener
     *
     * @param view the view that is clicked
     */
    @Override
    public void onClick(View view) {

        // The position passed on is the one given at construction, not the view's current
        // position.
        callback.onItemClick(position, view);
    }

    /**
     * to track when the view is clicked
     */
    public interface ClickCallback {
        /**
         * to track when the view is clicked
         *
         * @param position the value given to the listener
         * @param view     the view
         */
        void onItemClick(int position, View view);
    }

}
