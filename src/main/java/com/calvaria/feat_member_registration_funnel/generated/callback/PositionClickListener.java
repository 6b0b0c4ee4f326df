/*
 * Ties a fixed list position to a click, so one callback can serve many rows and still learn which
 * row was tapped and which view was clicked.
 */
package com.calvaria.feat_member_registration_funnel.generated.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  final PositionClickCallback callback;

  final int position;

  public PositionClickListener(PositionClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface PositionClickCallback {
    void onItemClick(int position, View view);
  }
}
