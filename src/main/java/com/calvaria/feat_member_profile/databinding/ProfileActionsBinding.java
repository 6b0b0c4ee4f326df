/*
 * Holds the views and bound variables of a profile actions layout: two FrameLayouts, a
 * LinearLayout, two MaterialButtons and four TextViews, plus five bindable values. The constructor
 * only stores the views it is given. Every setter is abstract, so a concrete subclass must store
 * each value in its protected field, mark it dirty and request a rebind, as
 * ProfileAvatarBindingImpl does for its own variables.
 */
package com.calvaria.feat_member_profile.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile.my_profile.MyProfileState;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;

public abstract class ProfileActionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView label;
  @NonNull
  public final FrameLayout buttonContainer;
  @NonNull
  public final LinearLayout actions;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final TextView footer;
  @NonNull
  public final MaterialButton secondaryButton;
  @Bindable
  protected Resource mDetail;
  @Bindable
  protected Boolean mVisible;
  @Bindable
  protected MyProfileState mMyProfileState;
  @Bindable
  protected Attempt mLevel;
  @Bindable
  protected SpannableString mBio;

  /**
   * Views are stored in argument order with no type or null check, so a subclass must pass them in
   * exactly this order. localFieldCount goes unchanged to ViewDataBinding and counts the
   * observable fields the subclass listens to.
   */
  protected ProfileActionsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView title, TextView subtitle,
                                  TextView label, FrameLayout buttonContainer, LinearLayout actions, MaterialButton primaryButton, TextView footer,
                                  MaterialButton secondaryButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.buttonContainer = buttonContainer;
    this.actions = actions;
    this.primaryButton = primaryButton;
    this.footer = footer;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setDetail(@Nullable Resource detail);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setMyProfileState(@Nullable MyProfileState myProfileState);

  public abstract void setLevel(@Nullable Attempt level);

  public abstract void setBio(@Nullable SpannableString bio);
}
