/*
 * Declares the binding contract for the job dashboard layout: eight views exposed as final fields
 * and thirteen layout variables, each with an abstract setter. The subclass constructor hands the
 * views in once, picking them from its bound-view array. The subclass setters store the variables
 * in the protected m-fields, and the subclass reads them back when it rebinds. Only the section
 * variable has a getter here.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.SectionActionListener;
import com.calvaria.feat_job_dashboard.sections.DashboardSection;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.callbacks.dialog.DismissCallback;
import com.calvaria.ui.callbacks.dialog.LoadCallback;
import com.calvaria.ui.callbacks.dialog.RefreshCallback;
import com.calvaria.ui.callbacks.dialog.SelectionCallback;
import com.calvaria.ui.image.SingleActionListener;

public abstract class JobDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView banners;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Every variable may be null; in the subclass a null section hides all four banners.
   */
  protected DashboardSection mSection;

  /**
   * In the subclass each of the three Resource fields drives its own views through its status:
   * mResource the location frame and animation, mProfileResource the seeking icon and animation,
   * mPreferencesResource the banners list and loading state.
   */
  protected Resource mResource;

  protected SectionActionListener mDashboardHandler;

  protected SpannableString mSubtitleText;

  protected Resource mProfileResource;

  protected RefreshCallback mListModel;

  protected SpannableString mTitleText;

  protected DismissCallback mTestModel;

  protected SelectionCallback mAbilityModel;

  protected LoadCallback mSeekingModel;

  protected SingleActionListener mLocationItem;

  protected Resource mPreferencesResource;

  /**
   * It is boxed so it can be null; the subclass unboxes null as false, which hides the icon.
   */
  protected Boolean mVisible;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass views in
   * exactly this order; each view is stored once and never reassigned.
   */
  protected JobDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView banners, ImageView icon, ConstraintLayout root, NestedScrollView scrollView,
      LinearLayout container, RecyclerView recycler, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
    this.icon = icon;
    this.root = root;
    this.scrollView = scrollView;
    this.container = container;
    this.recycler = recycler;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setSection(@Nullable DashboardSection section);

  @Nullable
  public DashboardSection getSection() {
    return mSection;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setDashboardHandler(@Nullable SectionActionListener dashboardHandler);

  public abstract void setSubtitleText(@Nullable SpannableString subtitleText);

  public abstract void setProfileResource(@Nullable Resource profileResource);

  public abstract void setListModel(@Nullable RefreshCallback listModel);

  public abstract void setTitleText(@Nullable SpannableString titleText);

  public abstract void setTestModel(@Nullable DismissCallback testModel);

  public abstract void setAbilityModel(@Nullable SelectionCallback abilityModel);

  public abstract void setSeekingModel(@Nullable LoadCallback seekingModel);

  public abstract void setLocationItem(@Nullable SingleActionListener locationItem);

  public abstract void setPreferencesResource(@Nullable Resource preferencesResource);

  public abstract void setVisible(@Nullable Boolean visible);
}
