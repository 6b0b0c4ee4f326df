/*
 * Abstract data-binding base for a name-and-avatar row. It exposes the name TextView and declares
 * the avatar URL and name setters that NameAvatarBindingImpl implements.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameAvatarBinding extends ViewDataBinding {
  public final TextView nameText;

  protected String mAvatarUrl;

  protected String mName;

  protected NameAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setAvatarUrl(String avatarUrl);

  public abstract void setName(String name);
}
