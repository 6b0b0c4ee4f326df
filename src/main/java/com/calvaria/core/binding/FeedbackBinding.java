/*
 * Holds the views and bindable values of a feedback screen with a comment field and three panels
 * (request, positive and negative), each with its own buttons and close area. The constructor
 * fixes the view fields once. The protected m-fields keep the latest values passed to the five
 * abstract setters. FeedbackBindingImpl implements those setters, turns the stored values into
 * text and panel visibility on rebind, and sends button clicks to mListener.
 */
package com.calvaria.core.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.core.feedback.FeedbackType;
import com.calvaria.core.feedback.RatingActions;

public abstract class FeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentField;

  @NonNull
  public final FrameLayout requestCloseLayout;

  @NonNull
  public final FrameLayout positiveCloseLayout;

  @NonNull
  public final FrameLayout negativeCloseLayout;

  @NonNull
  public final TextView firstLabelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView negativeIcon;

  @NonNull
  public final TextView secondLabelView;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView positiveIcon;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView thumbsIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Picks the visible panel: the subclass compares it by identity with FEEDBACK_REQUEST,
   * POSITIVE_FEEDBACK and NEGATIVE_FEEDBACK, so a null value matches none of the three.
   */
  @Bindable
  protected FeedbackType mFeedbackType;

  @Bindable
  protected String mTitle;

  @Bindable
  protected SpannableString mSecondLabel;

  /**
   * Both labels are SpannableString so the text set on firstLabelView and secondLabelView can
   * carry styled spans.
   */
  @Bindable
  protected SpannableString mFirstLabel;

  /**
   * Receives every button action; it is read when a button is clicked, not when views are bound.
   */
  @Bindable
  protected RatingActions mListener;

  @NonNull
  public final MaterialButton remindLaterButton;

  /**
   * Stores each view argument as given. The parameter order differs from the field order, so a
   * caller must follow this signature exactly, as FeedbackBindingImpl does with its binding array
   * slots.
   */
  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentField, FrameLayout commentLayout, FrameLayout requestCloseLayout,
      FrameLayout positiveCloseLayout, MaterialButton rateButton, MaterialButton positiveButton,
      MaterialButton negativeButton, MaterialButton remindLaterButton,
      FrameLayout negativeCloseLayout, ImageView negativeIcon, ImageView starIcon,
      ImageView positiveIcon, ImageView thumbsIcon, TextView titleView, TextView subtitleView,
      TextView firstLabelView, TextView hintView, TextView secondLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentField = commentField;
    this.commentLayout = commentLayout;
    this.requestCloseLayout = requestCloseLayout;
    this.positiveCloseLayout = positiveCloseLayout;
    this.rateButton = rateButton;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.remindLaterButton = remindLaterButton;
    this.negativeCloseLayout = negativeCloseLayout;
    this.negativeIcon = negativeIcon;
    this.starIcon = starIcon;
    this.positiveIcon = positiveIcon;
    this.thumbsIcon = thumbsIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstLabelView = firstLabelView;
    this.hintView = hintView;
    this.secondLabelView = secondLabelView;
  }

  public abstract void setFeedbackType(@Nullable FeedbackType feedbackType);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSecondLabel(@Nullable SpannableString secondLabel);

  public abstract void setFirstLabel(@Nullable SpannableString firstLabel);

  public abstract void setListener(@Nullable RatingActions listener);
}
