/*
 * Abstract binding base for a layout without variables; it only hands its constructor arguments to
 * ViewDataBinding.
 */
package com.calvaria.feat_job_searches.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
  protected EmptyBinding(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }
}
