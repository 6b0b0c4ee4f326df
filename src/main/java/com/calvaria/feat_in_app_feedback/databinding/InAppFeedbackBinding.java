/*
 * Holds typed references to the views of the in-app feedback layout and the six variables that
 * drive them, leaving every setter abstract so a concrete subclass decides how a change reaches
 * the views. The view fields are final and set once in the constructor, while the variable fields
 * are protected so the subclass can write them and read them back when it binds.
 */
package com.calvaria.feat_in_app_feedback.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_in_app_feedback.FeedbackAnswerCallbacks;
import com.calvaria.model.feedback2.InAppFeedbackConfig;
import com.calvaria.model.state2.ViewVisibility;

public abstract class InAppFeedbackBinding
  extends ViewDataBinding
{
  public final Barrier barrier;
  public final EditText commentInput;
  public final ConstraintLayout container;
  public final FrameLayout contentFrame;
  public final TextView descriptionView;
  public final TextView footerView;
  /**
   * The Boolean variables are boxed and may be null; the subclass unboxes them with safeUnbox,
   * which turns null into false.
   */
  protected FeedbackAnswerCallbacks mActionHandler;
  protected Boolean mActive;
  protected Boolean mAlternate;
  protected Boolean mRequired;
  protected InAppFeedbackConfig mSurvey;
  protected ViewVisibility mVisibility;
  public final TextView messageView;
  public final FrameLayout optionOneFrame;
  public final FrameLayout optionTwoFrame;
  public final NestedScrollView scrollView;
  public final TextView subtitleView;
  public final Toolbar toolbar;
  public final TextView titleView;
  
  /**
   * localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the views are
   * stored unchanged, so a caller must pass each view in the slot matching its parameter's role.
   */
  protected InAppFeedbackBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, Barrier barrier, TextView titleView, TextView subtitleView, NestedScrollView scrollView, FrameLayout contentFrame, EditText commentInput, TextView descriptionView, FrameLayout optionTwoFrame, FrameLayout optionOneFrame, TextView messageView, Toolbar toolbar, TextView footerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.barrier = barrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.scrollView = scrollView;
    this.contentFrame = contentFrame;
    this.commentInput = commentInput;
    this.descriptionView = descriptionView;
    this.optionTwoFrame = optionTwoFrame;
    this.optionOneFrame = optionOneFrame;
    this.messageView = messageView;
    this.toolbar = toolbar;
    this.footerView = footerView;
  }
  
  /**
   * Returns the last value given to setRequired, which is null before the first call.
   */
  public Boolean getRequired()
  {
    return this.mRequired;
  }
  
  public abstract void setActionHandler(FeedbackAnswerCallbacks actionHandler);
  
  public abstract void setActive(Boolean active);
  
  public abstract void setAlternate(Boolean alternate);
  
  public abstract void setRequired(Boolean required);
  
  public abstract void setSurvey(InAppFeedbackConfig survey);
  
  public abstract void setVisibility(ViewVisibility visibility);
}
