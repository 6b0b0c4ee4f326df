/*
 * Base binding for the invite-contacts dialog layout, exposing its invite button and title text
 * and holding the MemberInviteDialogListener that button clicks are forwarded to. Subclasses
 * implement setViewModel to store that listener and schedule a rebind.
 */
package com.calvaria.feat_member_invite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogListener;

public abstract class DialogInviteContactsBindingBase extends ViewDataBinding {
  public final MaterialButton inviteButton;

  public final TextView titleText;

  protected MemberInviteDialogListener mViewModel;

  protected DialogInviteContactsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton inviteButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(MemberInviteDialogListener viewModel);
}
