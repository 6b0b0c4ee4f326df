/*
 * Holds the three views of a keyword row (icon, checkmark, label) and the values a subclass binds
 * to them: an ActionListener, a nullable selected flag and a JobSearchBundle item. Views are fixed
 * at construction, and values change only through the abstract setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.keyword.ActionListener;
import com.calvaria.model.jobsearch.JobSearchBundle;

public abstract class KeywordRowBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView checkmark;

  public final TextView label;

  protected ActionListener listener;

  protected Boolean selected;

  protected JobSearchBundle item;

  protected KeywordRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView checkmark, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkmark = checkmark;
    this.label = label;
  }

  public abstract void setListener(ActionListener listener);

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(JobSearchBundle item);
}
