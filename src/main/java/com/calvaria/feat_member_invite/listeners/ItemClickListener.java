/*
 * Turns a View click into an item callback carrying a position fixed when the listener is created.
 * The position is not re-read at click time, so a listener built for position 2 reports 2 even if
 * the item has moved.
 */
package com.calvaria.feat_member_invite.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  final OnItemClickListener listener;

  final int position;

  public ItemClickListener(OnItemClickListener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    listener.onItemClick(position, view);
  }

  public interface OnItemClickListener {
    void onItemClick(int position, View view);
  }
}
