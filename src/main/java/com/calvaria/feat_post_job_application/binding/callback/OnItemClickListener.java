package com.calvaria.feat_post_job_application.binding.callback;

import android.view.View;

/**
 * A View.OnClickListener that forwards each click, together with a fixed position, to a callback.
 */
public final class OnItemClickListener implements View.OnClickListener {
  /**
   * Fixed at construction. If the item later moves, clicks still report this original position,
   * not the current one.
   */
  final int position;
  final ItemClickCallback callback;

  public OnItemClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface ItemClickCallback {

    void onItemClick(int position, View view);
  }

}
