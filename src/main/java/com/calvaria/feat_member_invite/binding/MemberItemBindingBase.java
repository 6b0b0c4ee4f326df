/*
 * Base binding for the invite member item layout, exposing its icon and badge images and holding
 * the ActionCallback that row clicks are forwarded to.
 */
package com.calvaria.feat_member_invite.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_invite.callbacks.ActionCallback;

public abstract class MemberItemBindingBase extends ViewDataBinding {
  public final ImageView iconImage;

  public final ImageView badgeImage;

  protected ActionCallback mViewModel;

  protected MemberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
  }
}
