/*
 * Abstract data-binding base for one profile list row. The generated subclass passes the root
 * frame and avatar views into the constructor, which keeps them as public final fields. The
 * subclass also implements the three setters, which store the summary, name and click-callback
 * variables in the protected fields below.
 */
package com.calvaria.feat_profile_views.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_profile_views.ProfileViewCallbacks;
import com.calvaria.model.profile2.ProfileView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mRoot;

  @NonNull
  public final SimpleDraweeView mAvatar;

  protected ProfileView mSummary;

  protected String mName;

  protected ProfileViewCallbacks mListener;

  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mRoot, SimpleDraweeView mAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mAvatar = mAvatar;
  }

  public abstract void setSummary(@Nullable ProfileView summary);

  public abstract void setName(@Nullable String name);

  public abstract void setListener(@Nullable ProfileViewCallbacks listener);
}
