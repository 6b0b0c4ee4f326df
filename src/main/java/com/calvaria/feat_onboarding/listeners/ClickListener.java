/*
 * Turns a view click into a call on a shared handler, tagged with a fixed action id, so one
 * handler can serve several views and tell them apart by that id.
 */
package com.calvaria.feat_onboarding.listeners;

public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int actionId;
    public ClickListener(ClickHandler handler, int actionId) {
        this.handler = handler;
        this.actionId = actionId;
    }
    @Override
    public void onClick(android.view.View view) {
        handler.onAction(actionId, view);
    }

    public interface ClickHandler {
        void onAction(int id, android.view.View view);
    }
}
