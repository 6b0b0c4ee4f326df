/*
 * Abstract data-binding base for the profile list screen. The generated subclass hands the root
 * layout, RecyclerView and toolbar to the constructor, which keeps them as public final fields.
 * The subclass also implements the three setters, which fill the protected resource, badge-count
 * and user-listener variables.
 */
package com.calvaria.feat_profile_views.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mRoot;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final Toolbar mToolbar;

  protected Resource mProfile;

  /**
   * Boxed and nullable; the subclass unboxes it, so null counts as zero.
   */
  protected Integer mBadgeCount;

  protected SingleActionListener mUser;

  protected ProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mRoot, RecyclerView mList, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mList = mList;
    this.mToolbar = mToolbar;
  }

  public abstract void setProfile(@Nullable Resource profile);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setUser(@Nullable SingleActionListener user);
}
