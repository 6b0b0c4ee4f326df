/*
 * Adapts View.OnClickListener to ClickHandler. Each click forwards the position fixed at
 * construction, together with the clicked view, to the handler.
 */
package com.calvaria.feat_password_recovery.binding.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickListener.ClickHandler callback;
    /**
     * Tells the handler which bound view fired; the handler decides whether to use it.
     */
    final int position;

    public ClickListener(ClickListener.ClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
}
