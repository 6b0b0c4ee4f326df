/*
 * Data-binding class for an onboarding item layout with four check boxes and two buttons. Each
 * setter stores its value, sets a dirty bit under the object's lock, notifies observers and
 * requests a rebind. executeBindings later takes those bits and updates only the check boxes whose
 * bit is set. Bit 0x20, set by invalidateAll including at construction, forces every check box
 * update and attaches the two click listeners. Button clicks come back through ClickListener to
 * onAction, which reads the step listener at click time, so changing the step needs no rebind.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.feat_onboarding.profile_modal.ProfileModalListener;

public class OnboardingItemBinding extends ToggleBindingBase implements ClickListener.ClickHandler {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull private final RelativeLayout rootLayout;
  @NonNull private final CheckBox firstCheckBox;
  @NonNull private final CheckBox secondCheckBox;
  @NonNull private final CheckBox thirdCheckBox;
  @NonNull private final CheckBox fourthCheckBox;
  @NonNull private final MaterialButton firstButton;
  @NonNull private final MaterialButton secondButton;
  @Nullable private final View.OnClickListener firstClickListener;
  @Nullable private final View.OnClickListener secondClickListener;
  // flags
  private long dirtyFlags = -1;

  public OnboardingItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers seven views from the inflated tree into an array, and the private
    // constructor casts them by index, so the layout must yield the root layout, four CheckBoxes
    // and two MaterialButtons in that order or a ClassCastException follows.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OnboardingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstCheckBox = (CheckBox) bindings[1];
    this.firstCheckBox.setTag(null);
    this.secondCheckBox = (CheckBox) bindings[2];
    this.secondCheckBox.setTag(null);
    this.thirdCheckBox = (CheckBox) bindings[3];
    this.thirdCheckBox.setTag(null);
    this.fourthCheckBox = (CheckBox) bindings[4];
    this.fourthCheckBox.setTag(null);
    this.firstButton = (MaterialButton) bindings[5];
    this.firstButton.setTag(null);
    this.secondButton = (MaterialButton) bindings[6];
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickListener(this, 1);
    secondClickListener = new ClickListener(this, 2);
    // Leaves only the full-rebind bit set, so the first executeBindings applies all four check
    // boxes and wires both buttons.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock the setters and executeBindings use for the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping earlier pending bits; nothing is lost because 0x20 is
      // part of every mask executeBindings tests.
      dirtyFlags = 0x20;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    // setEnabled stores into selectedFlag, which executeBindings reads back as enabled and applies
    // to fourthCheckBox when bit 0x2 is set.
    this.selectedFlag = enabled;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    // Stored in visibleFlag, which executeBindings applies to secondCheckBox under bit 0x4.
    this.visibleFlag = visible;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void setRequired(@Nullable Boolean required) {
    // Stored in enabledFlag, which executeBindings applies to firstCheckBox under bit 0x10.
    this.enabledFlag = required;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.required);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    // Stored in requiredFlag, which executeBindings applies to thirdCheckBox under bit 0x8.
    this.requiredFlag = selected;
    synchronized (this) {
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setStep(@Nullable ProfileModalListener step) {
    this.step = step;
    synchronized (this) {
      // No mask in executeBindings tests bit 0x1; the new listener takes effect on the next click
      // because onAction reads this.step directly.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.step);
    super.requestRebind();
  }

  @Override
  public final void onAction(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Fired by firstButton; the field is copied to a local so the null check and the call use
        // the same reference, and with no step set the click does nothing.
        ProfileModalListener step = this.step;
        boolean stepJavaLangObjectNull = false;
        stepJavaLangObjectNull = (step) != (null);
        if (stepJavaLangObjectNull) {
          step.onGoToProfile();
        }
        break;
      }
      case 2: {

        // Fired by secondButton, with the same null handling as case 1.
        ProfileModalListener step1 = this.step;
        boolean stepJavaLangObjectNull1 = false;
        stepJavaLangObjectNull1 = (step1) != (null);
        if (stepJavaLangObjectNull1) {
          step1.onDismiss();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a setter running meanwhile leaves its bit
    // for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean enabled = this.selectedFlag;
    Boolean visible = this.visibleFlag;
    Boolean selected = this.requiredFlag;
    Boolean required = this.enabledFlag;
    // Each value is unboxed only when its own bit or 0x20 is set, and safeUnbox turns a null
    // Boolean into false; for example, after setVisible(null) alone the flags are 0x4, so only
    // secondCheckBox is updated, to unchecked.
    boolean enabledValue = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
    boolean visibleValue = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
    boolean selectedValue = (dirtyFlags & 0x28L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
    boolean requiredValue = (dirtyFlags & 0x30L) != 0 ? ViewDataBinding.safeUnbox(required) : false;
    if ((dirtyFlags & 0x30L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, requiredValue);
    }

    if ((dirtyFlags & 0x24L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, visibleValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, selectedValue);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, enabledValue);
    }
    // The listeners are final and dispatch by id, so they only need attaching on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {

      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.required == variableId) {
            setRequired((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.step == variableId) {
            setStep((ProfileModalListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
