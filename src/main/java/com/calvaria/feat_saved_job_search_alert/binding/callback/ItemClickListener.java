/*
 * Turns a click on a view into a call to SearchAlertEventHandler.onItemClick, passing the position
 * fixed at construction together with the clicked view.
 */
package com.calvaria.feat_saved_job_search_alert.binding.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  final int position;

  final SearchAlertEventHandler callback;

  public ItemClickListener(SearchAlertEventHandler callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface SearchAlertEventHandler {
    void onItemClick(int position, View view);
  }
}
