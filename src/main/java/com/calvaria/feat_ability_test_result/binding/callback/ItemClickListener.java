/*
 * Turns a click on a view into a Callback call that also carries the int position fixed at
 * construction, so one callback can serve many views.
 */
package com.calvaria.feat_ability_test_result.binding.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final Callback listener;

    final int position;

    public ItemClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }

    public interface Callback {
        void onItemClick(int position, View v);
    }
}
