/*
 * Binds a layout holding two buttons and a list to a MembersDialogListener, turning the first
 * button's clicks into onInvite and the second's into onClose. setMembers and invalidateAll record
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings swaps the bits for zero
 * and, only when the full-invalidate bit 0x2 is present, attaches both click listeners. onAction
 * looks up the members field when each click happens, so replacing it needs no view refresh.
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
import com.calvaria.feat_onboarding.modals.members.MembersDialogListener;

public class MembersActionsBinding extends MemberListBinding implements ClickListener.ClickHandler {
  // views to be bound
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The members id is mapped to slot 3 of the mapBindings array, which the private constructor
   * casts to the RecyclerView; slots 0 to 2 are the root layout and two buttons.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.members, 3);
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
  public void setMembers(MembersDialogListener members) {
    this.members = members;
    // Marks bit 0x1 under the lock shared with executeBindings, so the mark cannot be lost between
    // that method's read and its clear.
    synchronized(this) {
      this.mDirtyFlags |= (long) 1;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR._all);

    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, which holds from construction because the constructor ends
      // with invalidateAll.
      return this.mDirtyFlags != (long) 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites every bit with 0x2, the only bit executeBindings responds to.
      this.mDirtyFlags = (long) 2;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the base receives a local field count of 0.
    return false;
  }

  @Override
  public final void onAction(int actionId, View view) {
    // Ids 1 and 2 are the ones handed to the two ClickListener instances in the constructor;
    // unknown ids are ignored.
    switch(actionId) {
      case 1: {
        final MembersDialogListener members = this.members;
        // members != null
        final boolean membersJavaLangObjectNull = (members) != (null);
        // A null members value, whether never set or set to null, turns the click into a no-op.
        if (membersJavaLangObjectNull) {

          members.onInvite();
        }
        break;
      }
      case 2: {
        final MembersDialogListener members = this.members;
        // members != null
        final boolean membersJavaLangObjectNull = (members) != (null);
        if (membersJavaLangObjectNull) {

          members.onClose();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock keeps any bit set concurrently for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Listeners are wired only on a full invalidate; setMembers raises only 0x1, so it refreshes
    // no view.
    if ((dirtyFlags & 0x2L) != 0) {

      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
  }

  /* flag mapping
    flag 0 (0x1L): members
    flag 1 (0x2L): null
  flag mapping end*/
  public MembersActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped: root layout 0, buttons 1 and 2, members list 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MembersActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The binding tag has done its job once the view is located, so it is cleared.
    this.rootLayout.setTag(null);
    this.firstButton = (com.google.android.material.button.MaterialButton) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 1);
    this.secondClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 2);
    // Puts 0x2 in place so the first bind wires the listeners.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Members arrives under BR._all; every other id is reported as not set by returning false.
        if (com.calvaria.feat_onboarding.BR._all == variableId) {
            setMembers((MembersDialogListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
