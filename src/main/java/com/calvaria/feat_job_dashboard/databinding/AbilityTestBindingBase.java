/*
 * Binding contract for the ability-test layout: one JobListListener variable called preference,
 * kept in a protected field and set through setPreference, which a concrete binding implements.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.joblist.JobListListener;

public abstract class AbilityTestBindingBase extends ViewDataBinding {
  protected JobListListener preference;

  protected AbilityTestBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPreference(@Nullable JobListListener preference);
}
