/*
 * Holds the four views of a keyword card (icon, checkmark, badge, label) and the three values a
 * subclass binds to them: a selection listener, a nullable selected flag and the keyword text. The
 * views are final and fixed at construction, and the values change only through the abstract
 * setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.keyword.JobTitleSelectionListener;

public abstract class KeywordCardBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView checkmark;

  public final ImageView badge;

  public final TextView label;

  protected JobTitleSelectionListener listener;

  protected Boolean selected;

  protected String keyword;

  protected KeywordCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView checkmark, ImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkmark = checkmark;
    this.badge = badge;
    this.label = label;
  }

  public abstract void setListener(JobTitleSelectionListener listener);

  public abstract void setSelected(Boolean selected);

  public abstract void setKeyword(String keyword);
}
