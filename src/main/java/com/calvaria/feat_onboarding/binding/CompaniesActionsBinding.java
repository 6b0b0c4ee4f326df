/*
 * Binds a layout holding two buttons and a list to a CompaniesModalListener and routes the button
 * clicks to that listener. Setters and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock, and only for the
 * full-invalidate bit 0x2 does it attach the two click listeners. Clicks arrive in onAction with
 * id 1 or 2, which reads the current item at click time, so a newly set item handles the next
 * click without any view update.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.feat_onboarding.modals.companies.CompaniesModalListener;

public class CompaniesActionsBinding extends CompaniesBindingBase implements ClickListener.ClickHandler {
  // views to be bound
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the companies view id to slot 3 of the array that mapBindings returns, so the list can be
   * cast from bindings[3]; the constructor reads slots 0 to 2 as the root layout and the two
   * buttons.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.companies, 3);
  }

  private final MaterialButton firstButton;

  private final MaterialButton secondButton;

  @NonNull
  private final RelativeLayout rootLayout;

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  // dirty flag
  private long mDirtyFlags = -1;

  @Override
  public void setItem(@Nullable CompaniesModalListener item) {
    this.item = item;
    // The bit is set under the same lock that executeBindings uses to read and clear, so a set
    // that races a bind pass is kept for the next pass instead of being wiped.
    synchronized(this) {
      this.mDirtyFlags |= (long) 1;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR._all);

    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings, because the constructor's
      // invalidateAll leaves bit 0x2 set.
      return this.mDirtyFlags != (long) 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings never tests 0x1
      // anyway.
      this.mDirtyFlags = (long) 2;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 passed to the base class, no observable fields are tracked, so
    // nothing here asks for a rebind.
    return false;
  }

  @Override
  public final void onAction(int actionId, View view) {
    // Id 1 is the id given to firstClickListener and id 2 to secondClickListener in the
    // constructor; any other id falls through and does nothing.
    switch(actionId) {
      case 1: {
        final CompaniesModalListener item = this.item;
        // item != null
        final boolean itemJavaLangObjectNull = (item) != (null);
        // A click that arrives before setItem, or after setItem(null), is silently ignored.
        if (itemJavaLangObjectNull) {

          item.onFindCompanies();
        }
        break;
      }
      case 2: {
        final CompaniesModalListener item = this.item;
        // item != null
        final boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

          item.onDismiss();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step means a setter that runs during the rest of this
      // pass leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only invalidateAll sets 0x2, so the listeners are attached after construction and after each
    // later invalidateAll; the 0x1 bit from setItem changes no view.
    if ((dirtyFlags & 0x2L) != 0) {

      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
  }

  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
  flag mapping end*/
  public CompaniesActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for four slots: the root layout at 0, the buttons at 1 and 2 and the list at 3 through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CompaniesActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag each located view carried so binding lookup no longer uses it.
    this.rootLayout.setTag(null);
    this.firstButton = (com.google.android.material.button.MaterialButton) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 1);
    this.secondClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 2);
    // Leaves bit 0x2 pending so the first bind attaches both click listeners.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item is passed under BR._all; any other id returns false to tell the caller the
        // value was not taken.
        if (com.calvaria.feat_onboarding.BR._all == variableId) {
            setItem((CompaniesModalListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
