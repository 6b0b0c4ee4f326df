/*
 * Abstract binding for a layout with one bound variable, heading, which the subclass stores and
 * shows as text.
 */
package com.calvaria.feat_saved_job_search_alert.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchAlertTitleBinding extends ViewDataBinding {
  protected String heading;

  protected SearchAlertTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeading(String heading);
}
