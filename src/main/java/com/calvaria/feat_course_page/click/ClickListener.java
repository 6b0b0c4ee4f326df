/*
 * Adapts a single-method callback to View.OnClickListener, so a click reports the position fixed
 * at construction together with the clicked view.
 */
package com.calvaria.feat_course_page.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface OnItemClickCallback {
        void onItemClick(int position, View v);
    }

    final OnItemClickCallback callback;
    final int position;

    public ClickListener(OnItemClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(position, v);
    }
}
