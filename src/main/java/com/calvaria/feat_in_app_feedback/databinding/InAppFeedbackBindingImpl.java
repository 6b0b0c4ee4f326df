/*
 * Binds the feedback screen's variables to its views: each setter stores a value, sets one dirty
 * bit under the object lock and requests a rebind, and executeBindings later reads and clears
 * those bits in one step and updates only the views whose inputs changed. The survey config
 * supplies the question texts and template id, required and alternate pick the tint, background
 * and dimming of the two answer options, visibility and active choose which panels show, and three
 * click listeners forward taps to the current action handler. The constructor ends with
 * invalidateAll so the first pass sets every view and attaches the listeners.
 */
package com.calvaria.feat_in_app_feedback.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_in_app_feedback.ColorResources;
import com.calvaria.feat_in_app_feedback.DrawableResources;
import com.calvaria.feat_in_app_feedback.FeedbackAnswerCallbacks;
import com.calvaria.feat_in_app_feedback.FeedbackBr;
import com.calvaria.feat_in_app_feedback.IdResources;
import com.calvaria.feat_in_app_feedback.StringResources;
import com.calvaria.feat_in_app_feedback.generated.callback.ClickListenerImpl;
import com.calvaria.model.feedback2.InAppFeedbackConfig;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class InAppFeedbackBindingImpl
  extends InAppFeedbackBinding
  implements ClickListenerImpl.OnClickListenerContract
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids that carry no binding tag to fixed slots 15 to 18 of the bindings array, after
   * the tagged views in slots 0 to 14.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Views used only inside this class; the number in each name is its slot in the bindings array,
   * so mboundView6 and mboundView8 are the views wired to onYes and onNo and mboundView13 the one
   * wired to onSubmit.
   */
  private final ConstraintLayout mboundView0;
  private final LinearLayout mboundView14;
  private final FrameLayout mboundView2;
  private final ImageView mboundView6;
  private final ImageView mboundView8;
  private final MaterialButton mboundView13;
  /**
   * onClick routes listener ids 1, 2 and 3 to onYes, onNo and onSubmit.
   */
  private final View.OnClickListener mcallback26;
  private final View.OnClickListener mcallback27;
  private final View.OnClickListener mcallback28;
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(IdResources.toolbar, 15);
    sViewsWithIds.put(IdResources.scrollView, 16);
    sViewsWithIds.put(IdResources.barrier, 17);
    sViewsWithIds.put(IdResources.contentFrame, 18);
  }
  
  /**
   * Finds the 19 views of the layout, the tagged ones plus the four ids in sViewsWithIds, and
   * passes them by slot to the private constructor.
   */
  public InAppFeedbackBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  
  private InAppFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[3], (Barrier)bindings[17], (TextView)bindings[4], (TextView)bindings[10], (NestedScrollView)bindings[16], (FrameLayout)bindings[18], (EditText)bindings[12], (TextView)bindings[11], (FrameLayout)bindings[7], (FrameLayout)bindings[5], (TextView)bindings[1], (Toolbar)bindings[15], (TextView)bindings[9]);
    // The tags mapBindings used to match views to slots are cleared after lookup; the root is
    // instead tagged with this binding through setRootTag.
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView13 = ((MaterialButton)bindings[13]);
    this.mboundView13.setTag(null);
    this.mboundView14 = ((LinearLayout)bindings[14]);
    this.mboundView14.setTag(null);
    this.mboundView2 = ((FrameLayout)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView6 = ((ImageView)bindings[6]);
    this.mboundView6.setTag(null);
    this.mboundView8 = ((ImageView)bindings[8]);
    this.mboundView8.setTag(null);
    this.subtitleView.setTag(null);
    this.commentInput.setTag(null);
    this.descriptionView.setTag(null);
    this.optionTwoFrame.setTag(null);
    this.optionOneFrame.setTag(null);
    this.messageView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Each listener carries its id back into onClick; they are created here but attached only in a
    // full rebind (bit 0x40).
    this.mcallback27 = new ClickListenerImpl(this, 2);
    this.mcallback26 = new ClickListenerImpl(this, 1);
    this.mcallback28 = new ClickListenerImpl(this, 3);
    // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
    // click listeners.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Assigns 0x40 instead of OR-ing because every update mask in executeBindings includes that bit,
   * so any other pending bits would add nothing.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  /**
   * Reads mActionHandler at click time rather than at bind time, so a handler set later is used at
   * once and a null handler makes the tap do nothing; ids outside 1 to 3 are ignored.
   */
  @Override
  public final void onClick(int callbackId, View view)
  {
    boolean hasHandler = false;
    FeedbackAnswerCallbacks actionHandler;
    if (callbackId != 1)
    {
      if (callbackId != 2)
      {
        if (callbackId == 3)
        {
          actionHandler = mActionHandler;
          if (actionHandler != null) {
            hasHandler = true;
          }
          if (hasHandler) {
            actionHandler.onSubmit();
          }
        }
      }
      else
      {
        actionHandler = mActionHandler;
        if (actionHandler != null) {
          hasHandler = true;
        }
        if (hasHandler) {
          actionHandler.onNo();
        }
      }
    }
    else
    {
      actionHandler = mActionHandler;
      if (actionHandler != null) {
        hasHandler = true;
      }
      if (hasHandler) {
        actionHandler.onYes();
      }
    }
  }
  
  /**
   * The handler has no bound view state: onClick reads mActionHandler on each tap, so bit 0x1
   * selects no update group in executeBindings.
   */
  @Override
  public void setActionHandler(FeedbackAnswerCallbacks actionHandler)
  {
    // The field is written before the dirty bit is set under the lock, so a pass that sees the bit
    // after taking the same lock also sees the new value.
    mActionHandler = actionHandler;
    synchronized (this)
    {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(FeedbackBr.actionHandler);
    super.requestRebind();
  }
  
  /**
   * Bit 0x10 feeds the message text and, together with visibility, the options row and the
   * container.
   */
  @Override
  public void setActive(Boolean active)
  {
    mActive = active;
    synchronized (this)
    {
      mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(FeedbackBr.active);
    super.requestRebind();
  }
  
  /**
   * Bit 0x20 updates option two's tint and background, the dimming of option one and the footer,
   * and the submit button state.
   */
  @Override
  public void setAlternate(Boolean alternate)
  {
    mAlternate = alternate;
    synchronized (this)
    {
      mDirtyFlags |= 0x20;
    }
    notifyPropertyChanged(FeedbackBr.alternate);
    super.requestRebind();
  }
  
  /**
   * Bit 0x4 updates option one's tint and background, the dimming of the subtitle and option two,
   * and the submit button state.
   */
  @Override
  public void setRequired(Boolean required)
  {
    mRequired = required;
    synchronized (this)
    {
      mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(FeedbackBr.required);
    super.requestRebind();
  }
  
  /**
   * Bit 0x2 refreshes the question texts and comment hint and re-checks the container, whose
   * visibility depends on the template id.
   */
  @Override
  public void setSurvey(InAppFeedbackConfig survey)
  {
    mSurvey = survey;
    synchronized (this)
    {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(FeedbackBr.survey);
    super.requestRebind();
  }
  
  /**
   * Bit 0x8 drives the SHOW and HIDE panels, the options row and the container.
   */
  @Override
  public void setVisibility(ViewVisibility visibility)
  {
    mVisibility = visibility;
    synchronized (this)
    {
      mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(FeedbackBr.visibility);
    super.requestRebind();
  }
  
  // Each low bit of the dirty flags marks a changed variable; the higher bits track derived expressions.
  @Override
  protected void executeBindings()
  {
    // Copies and clears the flags in one locked step, so a setter running during this pass sets
    // bits that schedule the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    InAppFeedbackConfig survey = mSurvey;
    Boolean required = mRequired;
    ViewVisibility visibility = mVisibility;
    Boolean active = mActive;
    Boolean alternate = mAlternate;
    String commentHint;
    String title;
    String subtitle;
    String description;
    String footer;
    // Mask 0x42 means survey or full rebind; with a null survey every text becomes null, so the
    // views are cleared rather than left stale.
    if ((dirtyFlags & 0x42L) != 0L && survey != null)
    {
      commentHint = survey.getSecondQuestionHint();
      title = survey.getFirstQuestionTitle();
      subtitle = survey.getFirstQuestionFirstAnswerValue();
      description = survey.getFirstQuestionSecondAnswerValue();
      footer = survey.getSecondQuestionTitle();
    }
    else
    {
      commentHint = null;
      description = null;
      title = null;
      subtitle = null;
      footer = null;
    }
    float alternateAlpha = 0.5F;
    float fullAlpha = 1.0F;
    boolean defaultVisible = false;
    boolean requiredValue;
    int optionOneTint;
    Drawable optionOneBackground;
    float requiredAlpha;
    // Mask 0x64 (required, alternate or full) covers the submit button, which needs requiredValue;
    // mask 0x44 narrows to option one's styling and requiredAlpha.
    if ((dirtyFlags & 0x64L) != 0L)
    {
      requiredValue = safeUnbox(required);
      if ((dirtyFlags & 0x44L) != 0L)
      {
        long flags;
        long extraFlag;
        if (requiredValue)
        {
          // The bits OR-ed into dirtyFlags here and below only record which branch of a condition
          // was taken so later steps know which operands to evaluate; they never leave this
          // method.
          flags = dirtyFlags | 0x400L | 0x4000L;
          extraFlag = 67108864L;
        }
        else
        {
          flags = dirtyFlags | 0x200L | 0x2000L;
          extraFlag = 33554432L;
        }
        dirtyFlags = flags | extraFlag;
      }
      if ((dirtyFlags & 0x64L) != 0L)
      {
        if (requiredValue) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      if ((dirtyFlags & 0x44L) != 0L)
      {
        optionOneTint = getColorFromResource(mboundView6, requiredValue ? ColorResources.tintColor : ColorResources.accentColor);
        // Example: required true gives tintColor, backgroundDrawable and alpha 0.5 for the
        // subtitle and option two; false or null gives accentColor, iconDrawable and 1.0.
        requiredAlpha = requiredValue ? 0.5F : 1.0F;
        optionOneBackground = AppCompatResources.getDrawable(optionOneFrame.getContext(), requiredValue ? DrawableResources.backgroundDrawable : DrawableResources.iconDrawable);
      }
      else
      {
        requiredAlpha = 0.0F;
        optionOneTint = 0;
        optionOneBackground = null;
      }
    }
    else
    {
      requiredAlpha = 0.0F;
      requiredValue = false;
      optionOneTint = 0;
      optionOneBackground = null;
    }
    // Mask 0x5a covers survey, visibility, active or full, the inputs of the container's
    // visibility; a null visibility yields a null status, so show and hide both stay false.
    long visibilityFlags = dirtyFlags & 0x5aL;
    boolean hide;
    boolean show;
    if (visibilityFlags != 0L)
    {
      ViewVisibility.ViewVisibilityStatus status;
      if (visibility != null) {
        status = visibility.getStatus();
      } else {
        status = null;
      }
      show = (dirtyFlags & 0x48L) != 0L ? status == ViewVisibility.ViewVisibilityStatus.SHOW : false;
      if (status == ViewVisibility.ViewVisibilityStatus.HIDE) {
        hide = true;
      } else {
        hide = false;
      }
      if (visibilityFlags != 0L)
      {
        if (hide) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (hide) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      }
    }
    else
    {
      hide = false;
      show = false;
    }
    long activeFlags = dirtyFlags & 0x50L;
    boolean activeValue;
    String message;
    if (activeFlags != 0L)
    {
      activeValue = safeUnbox(active);
      if (activeFlags != 0L)
      {
        if (activeValue) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
      // Example: active true loads subtitleString into messageView, while false or null loads
      // messageString.
      if (activeValue) {
        message = messageView.getResources().getString(StringResources.subtitleString);
      } else {
        message = messageView.getResources().getString(StringResources.messageString);
      }
    }
    else
    {
      activeValue = false;
      message = null;
    }
    long alternateFlags = dirtyFlags & 0x60L;
    Drawable optionTwoBackground;
    int optionTwoTint;
    boolean alternateValue;
    if (alternateFlags != 0L)
    {
      alternateValue = safeUnbox(alternate);
      if (alternateFlags != 0L)
      {
        long flags;
        long extraFlag;
        if (alternateValue)
        {
          flags = dirtyFlags | 0x100L | 0x10000L;
          extraFlag = 4194304L;
        }
        else
        {
          flags = dirtyFlags | 0x80L | 0x8000L;
          extraFlag = 2097152L;
        }
        dirtyFlags = flags | extraFlag;
      }
      // alternateAlpha starts at 0.5 and becomes 1.0 when alternate is false; it dims option one
      // and the footer, mirroring requiredAlpha on the other side.
      if (!alternateValue) {
        alternateAlpha = 1.0F;
      }
      optionTwoBackground = AppCompatResources.getDrawable(optionTwoFrame.getContext(), alternateValue ? DrawableResources.backgroundDrawable : DrawableResources.iconDrawable);
      if (alternateValue) {
        optionTwoTint = getColorFromResource(mboundView8, ColorResources.tintColor);
      } else {
        optionTwoTint = getColorFromResource(mboundView8, ColorResources.accentColor);
      }
    }
    else
    {
      alternateAlpha = 0.0F;
      optionTwoTint = 0;
      alternateValue = false;
      optionTwoBackground = null;
    }
    int typeMatches;
    // The template id is read only when hide holds; typeMatches is 1 only for template 1, and a
    // null survey counts as template 0.
    if ((dirtyFlags & 0x1000L) != 0L)
    {
      int type;
      if (survey != null) {
        type = survey.getTemplateId();
      } else {
        type = 0;
      }
      if (type == 1) {
        typeMatches = 1;
      } else {
        typeMatches = 0;
      }
    }
    else
    {
      typeMatches = 0;
    }
    // Re-reads active when hide holds, because if only visibility changed the active block above
    // was skipped and activeValue would still hold its false default.
    if ((dirtyFlags & 0x100000L) != 0L)
    {
      activeValue = safeUnbox(active);
      if ((dirtyFlags & 0x50L) != 0L)
      {
        if (activeValue) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
    }
    // Likewise for alternate: when required is false the submit state depends on alternate, so it
    // is read even if only required changed.
    if ((dirtyFlags & 0x800000L) != 0L)
    {
      alternateValue = safeUnbox(alternate);
      if ((dirtyFlags & 0x60L) != 0L)
      {
        long flags;
        long extraFlag;
        if (alternateValue)
        {
          flags = dirtyFlags | 0x100L | 0x10000L;
          extraFlag = 4194304L;
        }
        else
        {
          flags = dirtyFlags | 0x80L | 0x8000L;
          extraFlag = 2097152L;
        }
        dirtyFlags = flags | extraFlag;
      }
    }
    long containerFlags = dirtyFlags & 0x5aL;
    if (containerFlags != 0L)
    {
      // typeMatches survives only when hide also holds, so the container can show only for a HIDE
      // status on template 1.
      if (!hide) {
        typeMatches = 0;
      }
      if (containerFlags != 0L) {
        dirtyFlags |= typeMatches != 0 ? 1073741824L : 536870912L;
      }
    }
    else
    {
      typeMatches = 0;
    }
    // The options row (mboundView14) shows only when status is HIDE and active is true.
    boolean showOptions = (dirtyFlags & 0x58L) != 0L ? !hide ? false : activeValue : false;
    long buttonFlags = dirtyFlags & 0x64L;
    float buttonAlpha;
    if (buttonFlags != 0L)
    {
      // alternateValue is reused as the submit-enabled flag, required or alternate. Example: both
      // false gives alpha 0.6 and a button that is not clickable; either true gives 1.0 and taps
      // reach onSubmit.
      if (requiredValue) {
        alternateValue = true;
      }
      if (buttonFlags != 0L) {
        dirtyFlags |= alternateValue ? 262144L : 131072L;
      }
      buttonAlpha = !alternateValue ? 0.6F : fullAlpha;
    }
    else
    {
      buttonAlpha = 0.0F;
      alternateValue = false;
    }
    boolean inactive;
    if ((dirtyFlags & 0x40000000L) != 0L)
    {
      boolean activeState = safeUnbox(active);
      if ((dirtyFlags & 0x50L) != 0L)
      {
        if (activeState) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
      inactive = !activeState;
    }
    else
    {
      inactive = false;
    }
    long containerVisibilityFlags = dirtyFlags & 0x5aL;
    // Example: status HIDE, templateId 1 and active false make containerVisible true; active true,
    // another template or any other status gives false.
    boolean containerVisible = containerVisibilityFlags != 0L && typeMatches != 0 ? inactive : defaultVisible;
    if (containerVisibilityFlags != 0L) {
      BindingAdapters.setVisibleOrGone(this.container, containerVisible);
    }
    if ((dirtyFlags & 0x42L) != 0L)
    {
      TextViewBindingAdapter.setText(titleView, title);
      TextViewBindingAdapter.setText(subtitleView, subtitle);
      commentInput.setHint(commentHint);
      TextViewBindingAdapter.setText(descriptionView, description);
      TextViewBindingAdapter.setText(footerView, footer);
    }
    if ((dirtyFlags & 0x64L) != 0L)
    {
      // View.setAlpha exists only from API 11, hence the guard on each alpha call.
      if (getBuildSdkInt() >= 11) {
        mboundView13.setAlpha(buttonAlpha);
      }
      ViewBindingAdapter.setOnClick(mboundView13, mcallback28, alternateValue);
    }
    if ((dirtyFlags & 0x58L) != 0L) {
      BindingAdapters.setVisibleOrGone(mboundView14, showOptions);
    }
    // mboundView2 shows for status SHOW and messageView for HIDE; a null or any other status hides
    // both.
    if ((dirtyFlags & 0x48L) != 0L)
    {
      BindingAdapters.setVisibleOrGone(mboundView2, show);
      BindingAdapters.setVisibleOrGone(messageView, hide);
    }
    // The listeners never change, so they are attached only on a full rebind and later passes
    // leave them in place.
    if ((0x40L & dirtyFlags) != 0L)
    {
      mboundView6.setOnClickListener(mcallback26);
      mboundView8.setOnClickListener(mcallback27);
    }
    if ((dirtyFlags & 0x44L) != 0L)
    {
      BindingAdapters.setTint(mboundView6, optionOneTint);
      ViewBindingAdapter.setBackground(optionOneFrame, optionOneBackground);
      if (getBuildSdkInt() >= 11)
      {
        subtitleView.setAlpha(requiredAlpha);
        optionTwoFrame.setAlpha(requiredAlpha);
      }
    }
    if ((dirtyFlags & 0x60L) != 0L)
    {
      BindingAdapters.setTint(mboundView8, optionTwoTint);
      ViewBindingAdapter.setBackground(optionTwoFrame, optionTwoBackground);
      if (getBuildSdkInt() >= 11)
      {
        optionOneFrame.setAlpha(alternateAlpha);
        footerView.setAlpha(alternateAlpha);
      }
    }
    // message was left null unless active or a full rebind was pending, so this mask must match
    // the one that computed it.
    if ((dirtyFlags & 0x50L) != 0L) {
      TextViewBindingAdapter.setText(messageView, message);
    }
  }
  
  /**
   * No observable fields are registered (localFieldCount 0), so there is never a field change to
   * react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

    /**
     * Dispatches a value by its FeedbackBr id to the typed setter and returns false for ids this
     * layout does not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (FeedbackBr.actionHandler == variableId) {
            setActionHandler((FeedbackAnswerCallbacks) variable);
        }
        else if (FeedbackBr.active == variableId) {
            setActive((Boolean) variable);
        }
        else if (FeedbackBr.alternate == variableId) {
            setAlternate((Boolean) variable);
        }
        else if (FeedbackBr.required == variableId) {
            setRequired((Boolean) variable);
        }
        else if (FeedbackBr.survey == variableId) {
            setSurvey((InAppFeedbackConfig) variable);
        }
        else if (FeedbackBr.visibility == variableId) {
            setVisibility((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
