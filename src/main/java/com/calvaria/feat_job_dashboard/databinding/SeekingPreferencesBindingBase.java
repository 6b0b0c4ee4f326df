/*
 * Binding contract for the seeking-preferences layout. Public fields expose its RecyclerView,
 * action button and title. Four variables have setters that a concrete binding implements, and the
 * protected fields hold the last values set. position is a nullable Integer, and resource uses the
 * raw Resource type.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.joblist.JobListListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class SeekingPreferencesBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleView;

  protected SingleActionListener clickHandler;

  /**
   * The implementation reads a null position as 0 when deciding what is visible.
   */
  protected Integer position;

  protected JobListListener preference;

  protected Resource resource;

  protected SeekingPreferencesBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialButton actionButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  public abstract void setClickHandler(@Nullable SingleActionListener clickHandler);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setPreference(@Nullable JobListListener preference);

  public abstract void setResource(@Nullable Resource resource);
}
