/*
 * Exposes a title view and holds five variables for a search summary: label, enabled flag, count,
 * organization filter and a search callback. Each is changed through its abstract setter, which
 * the subclass implements.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.ui.callbacks.search.SearchCallback;

public abstract class SummaryBinding extends ViewDataBinding {
  public final TextView title;

  protected String mLabel;

  protected Boolean mEnabled;

  /**
   * Boxed so it can be null; SummaryBindingImpl unboxes it with safeUnbox, which gives 0 for null.
   */
  protected Integer mCount;

  protected JobSearchOrganizationFilter mJob;

  protected SearchCallback mPresenter;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(SearchCallback presenter);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setCount(Integer count);

  public abstract void setLabel(String label);

  public abstract void setJob(JobSearchOrganizationFilter job);
}
