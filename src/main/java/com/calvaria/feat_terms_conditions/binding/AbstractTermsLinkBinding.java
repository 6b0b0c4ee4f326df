/*
 * Declares a smaller binding contract with a container and a link text view, plus two bound
 * variables: the link text and a confirm listener, each written through an abstract setter.
 */
package com.calvaria.feat_terms_conditions.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_terms_conditions.ConfirmListener;

public abstract class AbstractTermsLinkBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView linkView;

  protected SpannableString text;

  protected ConfirmListener listener;

  /**
   * The views arrive already resolved from the layout, and the constructor only stores them.
   */
  protected AbstractTermsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linkView = linkView;
  }

  public abstract void setText(SpannableString text);

  public abstract void setListener(ConfirmListener listener);
}
