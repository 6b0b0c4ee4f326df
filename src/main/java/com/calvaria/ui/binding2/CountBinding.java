/*
 * Abstract data-binding base for a count badge. It exposes the count TextView and holds the count,
 * the premium flag and the label that CountBindingImpl reads when it rebinds.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
  public final TextView countText;

  protected Integer mCount;

  protected Boolean mIsPremium;

  protected String mCountLabel;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
  }
}
