/*
 * Declares the two views of a completion item, a container frame and a text label, and two
 * bindable values: the spannable text and an ExitDialogListener held in mAnimator. A subclass
 * implements the abstract setters and decides how these values reach the views.
 */
package com.calvaria.feat_member_profile_completion_flow.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileCompletionItemBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final TextView label;

  protected android.text.SpannableString mText;

  protected com.calvaria.feat_member_profile_completion_flow.ExitDialogListener mAnimator;

  protected ProfileCompletionItemBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FrameLayout container,
    TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setAnimator(com.calvaria.feat_member_profile_completion_flow.ExitDialogListener Animator);

  public abstract void setText(android.text.SpannableString Text);
}
