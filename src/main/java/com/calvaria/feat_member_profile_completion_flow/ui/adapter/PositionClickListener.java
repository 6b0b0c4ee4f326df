/*
 * Binds a fixed list position to a click. Each instance keeps the callback and the position given
 * at construction, and forwards both together with the clicked view.
 */
package com.calvaria.feat_member_profile_completion_flow.ui.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public interface ClickCallback {
    void onItemClick(int position, View view);
  }

  final ClickCallback callback;

  final int position;

  public PositionClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback.onItemClick(position, v);
  }
}
