/*
 * Base binding for the invite member card layout, exposing its avatar image and its name and
 * subtitle texts and holding the click listener a subclass binds. Subclasses implement
 * setClickListener to store it and schedule a rebind.
 */
package com.calvaria.feat_member_invite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MemberCardBindingBase extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  public final TextView subtitleText;

  protected View.OnClickListener mClickListener;

  protected MemberCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
