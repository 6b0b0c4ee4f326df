/*
 * Tracks which bindable values changed in a bit mask and applies only the matching view updates
 * when executeBindings runs. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings snapshots and clears the mask, then sets label and title text and shows the
 * panel that matches the feedback type; on a full rebind it also attaches eight click listeners.
 * Those listeners carry distinct ids, which onItemClick maps to RatingActions calls on the current
 * listener. The mask is guarded by synchronizing on the binding, while the bound values themselves
 * are read without the lock.
 */
package com.calvaria.core.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.core.BR;
import com.calvaria.core.ViewIds;
import com.calvaria.core.click.ClickListener;
import com.calvaria.core.feedback.FeedbackType;
import com.calvaria.core.feedback.RatingActions;
import com.calvaria.ui.binding.BindingAdapters;

public class FeedbackBindingImpl extends FeedbackBinding implements ClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 listener, 0x2 feedback type, 0x4 first label, 0x8 second label, 0x10 title, 0x20
   * full rebind. The mask starts as all ones, and invalidateAll narrows it to 0x20 at the end of
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final ConstraintLayout requestLayout;

  @NonNull
  private final ConstraintLayout negativeLayout;

  @NonNull
  private final MaterialButton submitButton;

  @NonNull
  private final ConstraintLayout positiveLayout;

  @Nullable
  private final View.OnClickListener submitCallback;

  @Nullable
  private final View.OnClickListener rateCallback;

  @Nullable
  private final View.OnClickListener positiveCloseCallback;

  @Nullable
  private final View.OnClickListener positiveCallback;

  @Nullable
  private final View.OnClickListener negativeCloseCallback;

  @Nullable
  private final View.OnClickListener remindLaterCallback;

  @Nullable
  private final View.OnClickListener requestCloseCallback;

  @Nullable
  private final View.OnClickListener negativeCallback;

  static {
    sIncludes = null;
    // Views with no binding expression are found by view id and placed in slots 15 to 22 of the
    // array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.starIcon, 15);
    sViewsWithIds.put(ViewIds.positiveIcon, 16);
    sViewsWithIds.put(ViewIds.thumbsIcon, 17);
    sViewsWithIds.put(ViewIds.subtitleView, 18);
    sViewsWithIds.put(ViewIds.negativeIcon, 19);
    sViewsWithIds.put(ViewIds.hintView, 20);
    sViewsWithIds.put(ViewIds.commentLayout, 21);
    sViewsWithIds.put(ViewIds.commentField, 22);
  }

  public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 23-slot array with the layout's views, which the private constructor
    // then casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indices must line up with the layout and with sViewsWithIds; a slot holding a view
    // of another type fails here with a ClassCastException.
    super(bindingComponent, root, 0
      , (EditText) bindings[22]
      , (FrameLayout) bindings[21]
      , (FrameLayout) bindings[5]
      , (FrameLayout) bindings[7]
      , (MaterialButton) bindings[10]
      , (MaterialButton) bindings[4]
      , (MaterialButton) bindings[3]
      , (MaterialButton) bindings[9]
      , (FrameLayout) bindings[12]
      , (ImageView) bindings[19]
      , (ImageView) bindings[15]
      , (ImageView) bindings[16]
      , (ImageView) bindings[17]
      , (TextView) bindings[2]
      , (TextView) bindings[18]
      , (TextView) bindings[8]
      , (TextView) bindings[20]
      , (TextView) bindings[13]
      );
    // mapBindings has already located the views that take binding expressions, so their layout
    // tags are cleared.
    this.requestCloseLayout.setTag(null);
    this.positiveCloseLayout.setTag(null);
    this.rateButton.setTag(null);
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.remindLaterButton.setTag(null);
    this.negativeCloseLayout.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.requestLayout = (ConstraintLayout) bindings[1];
    this.requestLayout.setTag(null);
    this.negativeLayout = (ConstraintLayout) bindings[11];
    this.negativeLayout.setTag(null);
    this.submitButton = (MaterialButton) bindings[14];
    this.submitButton.setTag(null);
    this.positiveLayout = (ConstraintLayout) bindings[6];
    this.positiveLayout.setTag(null);
    this.titleView.setTag(null);
    this.firstLabelView.setTag(null);
    this.secondLabelView.setTag(null);
    setRootTag(root);
    // listeners
    submitCallback = new ClickListener(this, 8);
    rateCallback = new ClickListener(this, 6);
    positiveCloseCallback = new ClickListener(this, 4);
    positiveCallback = new ClickListener(this, 2);
    negativeCloseCallback = new ClickListener(this, 7);
    remindLaterCallback = new ClickListener(this, 5);
    requestCloseCallback = new ClickListener(this, 3);
    negativeCallback = new ClickListener(this, 1);
    // Sets the full-rebind bit so the first pass attaches the listeners and applies every value,
    // including null ones.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough because every update mask in executeBindings
      // includes 0x20.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call until executeBindings clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setListener(@Nullable RatingActions Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // No mask in executeBindings tests 0x1, so a new listener causes no view update; clicks read
      // mListener directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setFeedbackType(@Nullable FeedbackType FeedbackType) {
    this.mFeedbackType = FeedbackType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.feedbackType);
    super.requestRebind();
  }
  @Override
  public void setFirstLabel(@Nullable SpannableString FirstLabel) {
    this.mFirstLabel = FirstLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.firstLabel);
    super.requestRebind();
  }
  @Override
  public void setSecondLabel(@Nullable SpannableString SecondLabel) {
    this.mSecondLabel = SecondLabel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.secondLabel);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock, so a setter running during this pass sets a
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calvaria.core.feedback.FeedbackType feedbackType = mFeedbackType;
    android.text.SpannableString firstLabel = mFirstLabel;
    android.text.SpannableString secondLabel = mSecondLabel;
    java.lang.String title = mTitle;
    boolean feedbackTypeFeedbackRequestInt0 = false;
    boolean feedbackTypePositiveFeedbackInt2 = false;
    boolean feedbackTypeNegativeFeedbackInt1 = false;

    // Example: after setFeedbackType(NEGATIVE_FEEDBACK) alone the mask is 0x2, so only this block
    // and the visibility block run, giving request false, positive false and negative true. With a
    // null type all three stay false.
    if ((dirtyFlags & 0x22L) != 0) {
        if (feedbackType != null) {
            // read feedbackType == FeedbackType.FEEDBACK_REQUEST
            feedbackTypeFeedbackRequestInt0 = (feedbackType) == (com.calvaria.core.feedback.FeedbackType.FEEDBACK_REQUEST);
            // read feedbackType == FeedbackType.POSITIVE_FEEDBACK
            feedbackTypePositiveFeedbackInt2 = (feedbackType) == (com.calvaria.core.feedback.FeedbackType.POSITIVE_FEEDBACK);
            // read feedbackType == FeedbackType.NEGATIVE_FEEDBACK
            feedbackTypeNegativeFeedbackInt1 = (feedbackType) == (com.calvaria.core.feedback.FeedbackType.NEGATIVE_FEEDBACK);
        }
    }

    // Listeners are attached only on a full rebind, since the callbacks are final and never
    // replaced.
    if ((dirtyFlags & 0x20L) != 0) {
      this.requestCloseLayout.setOnClickListener(requestCloseCallback);
      this.positiveCloseLayout.setOnClickListener(positiveCloseCallback);
      this.rateButton.setOnClickListener(rateCallback);
      this.positiveButton.setOnClickListener(positiveCallback);
      this.negativeButton.setOnClickListener(negativeCallback);
      this.remindLaterButton.setOnClickListener(remindLaterCallback);
      this.negativeCloseLayout.setOnClickListener(negativeCloseCallback);
      this.submitButton.setOnClickListener(submitCallback);
    }
    // 0x24 runs this on a first-label change or a full rebind; the 0x28 and 0x30 masks below do
    // the same for the second label and the title.
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.firstLabelView, firstLabel);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.secondLabelView, secondLabel);
    }
    // When the type is one of the three compared constants, exactly one panel gets true, because
    // the comparisons are by identity on distinct enum values.
    if ((dirtyFlags & 0x22L) != 0) {
        BindingAdapters.setVisibleOrGone(this.requestLayout, feedbackTypeFeedbackRequestInt0);
        BindingAdapters.setVisibleOrGone(this.negativeLayout, feedbackTypeNegativeFeedbackInt1);
        BindingAdapters.setVisibleOrGone(this.positiveLayout, feedbackTypePositiveFeedbackInt2);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean listenerJavaLangObjectNull = false;
    // Each case reads mListener once into a local and null-checks that copy, so a listener swapped
    // on another thread cannot turn a passed check into a call on null.
    com.calvaria.core.feedback.RatingActions listener = mListener;
    boolean listenerJavaLangObjectNull1 = false;
    com.calvaria.core.feedback.RatingActions listener1 = mListener;
    boolean listenerJavaLangObjectNull2 = false;
    com.calvaria.core.feedback.RatingActions listener2 = mListener;
    boolean listenerJavaLangObjectNull3 = false;
    com.calvaria.core.feedback.RatingActions listener3 = mListener;
    boolean listenerJavaLangObjectNull4 = false;
    com.calvaria.core.feedback.RatingActions listener4 = mListener;
    boolean listenerJavaLangObjectNull5 = false;
    com.calvaria.core.feedback.RatingActions listener5 = mListener;
    boolean listenerJavaLangObjectNull6 = false;
    com.calvaria.core.feedback.RatingActions listener6 = mListener;
    boolean listenerJavaLangObjectNull7 = false;
    com.calvaria.core.feedback.RatingActions listener7 = mListener;

    // Ids from the constructor: 1 negative button, 2 positive button, 3 request close, 4 positive
    // close, 5 remind later, 6 rate button, 7 negative close, 8 submit button. All three close
    // areas call close(). An unknown id or a null listener does nothing.
    switch(sourceId) {
      case 7: {
        listenerJavaLangObjectNull3 = (listener3) != (null);
        if (listenerJavaLangObjectNull3) {
          listener3.close();
        }
        break;
      }
      case 5: {
        listenerJavaLangObjectNull5 = (listener5) != (null);
        if (listenerJavaLangObjectNull5) {
          listener5.onRemindLater();
        }
        break;
      }
      case 3: {
        listenerJavaLangObjectNull6 = (listener6) != (null);
        if (listenerJavaLangObjectNull6) {
          listener6.close();
        }
        break;
      }
      case 1: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onNegativeFeedback();
        }
        break;
      }
      case 8: {
        listenerJavaLangObjectNull2 = (listener2) != (null);
        if (listenerJavaLangObjectNull2) {
          listener2.onSubmitFeedback();
        }
        break;
      }
      case 6: {
        listenerJavaLangObjectNull4 = (listener4) != (null);
        if (listenerJavaLangObjectNull4) {
          listener4.onRateOnStore();
        }
        break;
      }
      case 2: {
        listenerJavaLangObjectNull7 = (listener7) != (null);
        if (listenerJavaLangObjectNull7) {
          listener7.onPositiveFeedback();
        }
        break;
      }
      case 4: {
        listenerJavaLangObjectNull1 = (listener1) != (null);
        if (listenerJavaLangObjectNull1) {
          listener1.close();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Routes a variable id to its typed setter and returns false for ids this layout does not
    // bind. A value of the wrong type throws ClassCastException, while null is accepted.
    if (BR.listener == variableId) {
      setListener((RatingActions) variable);
    } else if (BR.feedbackType == variableId) {
      setFeedbackType((FeedbackType) variable);
    } else if (BR.firstLabel == variableId) {
      setFirstLabel((SpannableString) variable);
    } else if (BR.secondLabel == variableId) {
      setSecondLabel((SpannableString) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
