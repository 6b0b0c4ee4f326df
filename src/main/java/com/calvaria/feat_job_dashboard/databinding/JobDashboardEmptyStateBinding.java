/*
 * Declares the binding contract for the jobs empty-state layout: four views exposed as final
 * fields and three variables (a resource, a state callback and an action listener). Each variable
 * has an abstract setter, which the subclass implements by storing the value in the protected
 * field and rebinding.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class JobDashboardEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView messageView;

  /**
   * In the subclass, the resource's status decides whether the list is shown.
   */
  protected Resource mResource;

  protected SingleActionListener mLocationItem;

  protected RecentJobListListener mActionModel;

  /**
   * The views arrive in this parameter order, not the field order, and are stored once.
   */
  protected JobDashboardEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, RecyclerView list, MaterialButton actionButton, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.list = list;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setLocationItem(@Nullable SingleActionListener locationItem);

  public abstract void setActionModel(@Nullable RecentJobListListener actionModel);
}
