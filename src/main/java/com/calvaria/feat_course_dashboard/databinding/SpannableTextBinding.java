/*
 * Abstract binding for a single-text layout with two bindable variables, a SpannableString and a
 * SearchClickAction. SpannableTextBindingImpl implements the setters, which store the values and
 * schedule a rebind.
 */
package com.calvaria.feat_course_dashboard.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_dashboard.popularsearch.SearchClickAction;

public abstract class SpannableTextBinding extends ViewDataBinding {
  @Bindable
  protected SpannableString text;

  @Bindable
  protected SearchClickAction clickListener;

  protected SpannableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable SpannableString text);

  public abstract void setClickListener(@Nullable SearchClickAction clickListener);
}
