/*
 * Declares the typed view references and the four bindable variables of the feedback modal layout,
 * and leaves it to a subclass to decide how the variables are applied. The constructor receives
 * each view already located by the subclass and keeps it in a public final field. The protected
 * variable fields hold the last values passed to the abstract setters, and the subclass reads them
 * again each time it rebinds.
 */
package com.calvaria.feat_feedback_modal.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_feedback_modal.FeedbackActions;
import com.calvaria.feat_feedback_modal.FeedbackConfig;

public abstract class FeedbackModalBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EditText commentField;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final FrameLayout positiveButtonFrame;

  @NonNull
  public final FrameLayout negativeButtonFrame;

  @NonNull
  public final TextView submitLabel;

  /**
   * Read by the subclass for the header, subtitle, submit label, comment hint and helper text; it
   * may be null.
   */
  protected FeedbackConfig viewModel;

  protected FeedbackActions listener;

  /**
   * Boxed so that it can be null; the subclass treats null like false when it picks a tint,
   * background and alpha.
   */
  protected Boolean positiveSelected;

  protected Boolean negativeSelected;

  protected FeedbackModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView headerText, TextView subtitleText, FrameLayout contentFrame,
      EditText commentField, TextView helperText, FrameLayout positiveButtonFrame,
      FrameLayout negativeButtonFrame, TextView submitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.commentField = commentField;
    this.helperText = helperText;
    this.positiveButtonFrame = positiveButtonFrame;
    this.negativeButtonFrame = negativeButtonFrame;
    this.submitLabel = submitLabel;
  }

  public abstract void setViewModel(@Nullable FeedbackConfig viewModel);

  public abstract void setListener(@Nullable FeedbackActions listener);

  public abstract void setPositiveSelected(@Nullable Boolean positiveSelected);

  public abstract void setNegativeSelected(@Nullable Boolean negativeSelected);

  /**
   * Returns the last value given to setNegativeSelected, which may still be null if that setter
   * was never called.
   */
  @Nullable
  public Boolean getNegativeSelected() {
    return negativeSelected;
  }
}
