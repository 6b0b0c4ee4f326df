package com.calvaria.feat_in_app_feedback.generated.callback;

import android.view.View;

/**
 * Forwards a view click to the binding together with the callback id fixed at construction.
 */
public final class ClickListenerImpl implements View.OnClickListener {
  final OnClickListenerContract listener;
  final int callbackId;

  public ClickListenerImpl(OnClickListenerContract listener, int callbackId) {
    this.listener = listener;
    this.callbackId = callbackId;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(callbackId, view);
  }

  public interface OnClickListenerContract {
    void onClick(int callbackId, View view);
  }
}
