package com.calvaria.feat_job_searches.listeners;

import android.view.View;

/**
 * Listener for the different user clicks.
 */
public final class ItemClickListener implements View.OnClickListener {
  /**
   * Receives the position the listener was made with, together with the clicked view.
   */
  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }

  final ItemClickCallback callback;

  /**
   * Fixed when the listener is made, so a listener kept after items move still reports its old
   * position.
   */
  final int position;

  /**
   * Construct the listener with the given callback and position.
   */
  public ItemClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }
}
