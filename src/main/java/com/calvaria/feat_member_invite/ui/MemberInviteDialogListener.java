/*
 * Click handlers passed to the invite dialog's binding as its view model.
 */
package com.calvaria.feat_member_invite.ui;

public interface MemberInviteDialogListener {
  void onInviteClicked();

  void onCancelClicked();
}
