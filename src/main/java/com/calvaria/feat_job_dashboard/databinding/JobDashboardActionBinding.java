/*
 * Declares the binding contract for a layout with one variable, a RecentJobListListener held in
 * mActionModel; a subclass supplies the views and reacts to setActionModel.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;

public abstract class JobDashboardActionBinding extends ViewDataBinding {
  protected RecentJobListListener mActionModel;

  protected JobDashboardActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActionModel(@Nullable RecentJobListListener actionModel);
}
