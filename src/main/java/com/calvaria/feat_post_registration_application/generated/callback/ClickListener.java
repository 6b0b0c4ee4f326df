/*
 * Turns a View click into a call on a shared ClickHandler, tagged with a fixed source id, so one
 * handler method can tell which listener fired.
 */
package com.calvaria.feat_post_registration_application.generated.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int sourceId , View callbackArg_0);
    }
    final ClickHandler handler;
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        this.handler.handleClick(this.sourceId , callbackArg_0);
    }
}
