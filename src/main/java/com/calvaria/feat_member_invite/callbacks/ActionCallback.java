/*
 * A callback with no arguments and no result: the implementer learns only that onAction was
 * called.
 */
package com.calvaria.feat_member_invite.callbacks;

public interface ActionCallback {
  void onAction();
}
