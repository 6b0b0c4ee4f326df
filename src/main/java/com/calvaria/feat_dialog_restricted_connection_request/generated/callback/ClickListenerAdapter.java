/*
 * Forwards a view click to a ClickCallback together with the fixed id given at construction, so
 * one callback method can serve several buttons by switching on that id.
 */
package com.calvaria.feat_dialog_restricted_connection_request.generated.callback;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    final ClickCallback callback;
    final int id;

    public ClickListenerAdapter(ClickCallback callback, int id)
    {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onButtonClick(id, view);
    }

    public interface ClickCallback {
        void onButtonClick(int id, View view);
    }
}
