/*
 * Binds one fixed position to a click callback, so a single shared callback can tell which item
 * was tapped. Each click passes that stored position along with the clicked view.
 */
package com.calvaria.feat_terms_conditions.clicks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
