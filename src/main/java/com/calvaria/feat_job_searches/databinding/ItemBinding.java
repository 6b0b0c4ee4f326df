/*
 * Abstract binding for a row layout with one label TextView and one OnClearAllListener variable;
 * the concrete subclass stores the listener in item through setItem and routes clicks to it.
 */
package com.calvaria.feat_job_searches.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_searches.view.OnClearAllListener;

public abstract class ItemBinding extends ViewDataBinding {
  public final TextView label;

  protected OnClearAllListener item;

  protected ItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
  }

  public abstract void setItem(OnClearAllListener item);
}
