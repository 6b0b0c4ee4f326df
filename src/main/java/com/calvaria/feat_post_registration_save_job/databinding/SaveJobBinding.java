/*
 * Declares the binding contract for the save-job dialog. It holds the load state, the dismiss
 * handler and the spannable text, and leaves to the implementing class how each setter stores its
 * value and schedules a rebind, since all three setters are abstract.
 */
package com.calvaria.feat_post_registration_save_job.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_post_registration_save_job.DismissListener;
import com.calvaria.model.state2.ViewVisibility;

public abstract class SaveJobBinding extends ViewDataBinding {

  // variables
  protected ViewVisibility loadState;

  protected DismissListener handler;

  protected SpannableString text;

  /**
   * Constructor from ViewDataBinding superclass
   */
  protected SaveJobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * functions to set a new state and start the databinding
   */
  public abstract void setLoadState(ViewVisibility state);
  public abstract void setText(SpannableString spannable);
  public abstract void setHandler(DismissListener handler);

}
