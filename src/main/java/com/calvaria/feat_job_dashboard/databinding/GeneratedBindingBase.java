/*
 * ViewDataBinding base with no variables that only forwards its constructor arguments;
 * FrameBindingImpl extends it.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GeneratedBindingBase extends ViewDataBinding {

  protected GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
