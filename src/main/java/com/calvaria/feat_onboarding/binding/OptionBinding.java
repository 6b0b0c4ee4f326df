/*
 * Binds one option row, a clickable container with an icon and a label, to an OptionClickCallback
 * and an OnboardingCategory. Each setter ORs its own bit into mDirtyFlags (0x1 option, 0x2
 * category) and requests a rebind, while invalidateAll replaces the flags with 0x4.
 * executeBindings attaches the container's click listener on 0x4 and refreshes the icon and label
 * from the category on 0x2 or 0x4. A click reaches onAction, which calls the callback held at that
 * moment.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.feat_onboarding.options.OptionClickCallback;
import com.calvaria.model.onboarding.OnboardingCategory;

public class OptionBinding extends OptionBindingBase implements ClickListener.ClickHandler {
  // views to be bound
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so every view is located through the layout's binding tags; the constructor reads slots
   * 0 to 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView icon;

  private final View.OnClickListener clickListener;

  // dirty flag
  private long mDirtyFlags = -1;

  @Override
  public void setOption(@Nullable OptionClickCallback option) {
    this.option = option;
    synchronized(this) {
      // Done under the lock executeBindings uses, so the bit cannot slip between that method's
      // read and clear.
      this.mDirtyFlags |= (long) 1;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR._all);

    super.requestRebind();
  }

  @Override
  public void setCategory(@Nullable OnboardingCategory category) {
    this.category = category;
    synchronized(this) {
      // Category has its own bit so a category change refreshes the icon and label without
      // re-attaching the click listener.
      this.mDirtyFlags |= (long) 2;
    }

    // Notifies under BR.optionCategory, the same id setVariable routes to this setter.
    notifyPropertyChanged(com.calvaria.feat_onboarding.BR.optionCategory);

    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != (long) 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone still satisfies the 0x6 test in executeBindings, so a full invalidate also
      // refreshes the icon and label.
      this.mDirtyFlags = (long) 4;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist (local field count 0), so there are no field changes to react to.
    return false;
  }

  @Override
  public final void onAction(int actionId, View view) {
    // The actionId is ignored; any click from the single listener calls the current option, and a
    // null option makes the click do nothing.
    final OptionClickCallback option = this.option;
    // option != null
    final boolean optionJavaLangObjectNull = (option) != (null);
    if (optionJavaLangObjectNull) {


      option.onClick();
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once after the flags are taken, so both adapters below see the same category.
    OnboardingCategory category = this.category;

    // The listener is attached only on a full invalidate, which the constructor triggers;
    // setOption's 0x1 bit updates no view.
    if ((dirtyFlags & 0x4L) != 0) {

      this.container.setOnClickListener(clickListener);
    }
    // 0x6 matches either a category change (0x2) or a full invalidate (0x4); for example,
    // setCategory on a bound row leaves 0x2, which skips the listener and updates only the icon
    // and label.
    if ((dirtyFlags & 0x6L) != 0) {

      com.calvaria.ui.binding.BindingAdapters.setIconForCategory(this.icon, category);
      com.calvaria.ui.binding.BindingAdapters.setCategoryLabel(this.label, category);
    }
  }

  /* flag mapping
    flag 0 (0x1L): option
    flag 1 (0x2L): category
    flag 2 (0x4L): null
  flag mapping end*/
  public OptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: container 0, icon 1, label 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The container and label come from the base class, which stored them during the super call
    // above.
    this.container.setTag(null);
    this.icon = (android.widget.ImageView) bindings[1];
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 1);
    // Starts with 0x4 so the first bind both attaches the listener and fills the icon and label.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR._all carries the callback and BR.optionCategory the category; any other id returns
        // false.
        if (com.calvaria.feat_onboarding.BR._all == variableId) {
            setOption((OptionClickCallback) variable);
        }
        else if (com.calvaria.feat_onboarding.BR.optionCategory == variableId) {
            setCategory((OnboardingCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
