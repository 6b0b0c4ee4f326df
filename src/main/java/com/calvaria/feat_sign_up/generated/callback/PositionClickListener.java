package com.calvaria.feat_sign_up.generated.callback;

import android.view.View;

/**
 * Forwards a click to the binding together with the callback id fixed at construction.
 */
public final class PositionClickListener implements View.OnClickListener {
  final PositionClickCallback callback;

  final int position;

  public PositionClickListener(PositionClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onPositionClick(position, view);
  }

  public interface PositionClickCallback {
    void onPositionClick(int position, View view);
  }
}
