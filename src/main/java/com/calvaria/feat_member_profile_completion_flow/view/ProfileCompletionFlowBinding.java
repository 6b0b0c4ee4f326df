/*
 * Declares the view handles and the eleven bindable variables of the profile-completion screen,
 * and leaves to a subclass how each variable reaches the views. Six views are fixed at
 * construction and exposed as final fields. The variables live in protected fields that the
 * abstract setters fill and that getProfile and getEnabled read back. Callers change the screen
 * only through the setters, and the subclass decides when the views are refreshed from the stored
 * values.
 */
package com.calvaria.feat_member_profile_completion_flow.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowNavigationView;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileCompletionFlowBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final LinearLayout contentLayout;

  public final CompletionFlowNavigationView navigationView;

  public final FrameLayout progressFrame;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  protected com.calvaria.model.state2.Resource mResource;

  protected SingleActionListener mAdapter;

  protected com.calvaria.feat_member_profile_completion_flow.CompletionFlowCallbacks mListener;

  protected com.calvaria.model.profile3.MemberDetails mProfile;

  protected String mTitle;

  protected Boolean mEnabled;

  protected Boolean mShowFooter;

  protected String mSubtitle;

  protected Boolean mShowHint;

  protected com.calvaria.model.state2.SaveState mSaveState;

  protected Boolean mLoading;

  /**
   * Receives views the subclass has already located and stores them; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected ProfileCompletionFlowBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FrameLayout container,
    LinearLayout contentLayout,
    CompletionFlowNavigationView navigationView,
    FrameLayout progressFrame,
    CoordinatorLayout coordinator,
    Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.navigationView = navigationView;
    this.progressFrame = progressFrame;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  public abstract void setResource(com.calvaria.model.state2.Resource Resource);

  public abstract void setAdapter(SingleActionListener Adapter);

  public abstract void setListener(com.calvaria.feat_member_profile_completion_flow.CompletionFlowCallbacks Listener);

  public abstract void setProfile(com.calvaria.model.profile3.MemberDetails Profile);

  public abstract void setTitle(String Title);

  public abstract void setEnabled(Boolean Enabled);

  public abstract void setShowFooter(Boolean ShowFooter);

  public abstract void setSubtitle(String Subtitle);

  public abstract void setShowHint(Boolean ShowHint);

  public abstract void setSaveState(com.calvaria.model.state2.SaveState SaveState);

  public abstract void setLoading(Boolean Loading);

  /**
   * Returns the last value passed to setProfile, or null if setProfile was never called.
   */
  public MemberDetails getProfile() {
    return mProfile;
  }

  /**
   * Returns the boxed value, so null means setEnabled was never called or was given null; callers
   * must not unbox it without a check.
   */
  public Boolean getEnabled() {
    return mEnabled;
  }
}
