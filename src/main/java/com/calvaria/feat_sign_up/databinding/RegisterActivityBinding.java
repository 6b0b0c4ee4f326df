/*
 * Concrete binding for the register screen, built on SignUpBinding. It wires the two header icons
 * to RegisterDialogListener and sets their clickability from a ViewVisibility status. Setters mark
 * dirty bits and request a rebind; executeBindings applies changes only for the visibility bit or
 * the full-rebind bit; and taps reach onPositionClick with a position fixed at construction.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_sign_up.BR;
import com.calvaria.feat_sign_up.ViewIds;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;
import com.calvaria.feat_sign_up.register.RegisterDialogListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;

public class RegisterActivityBinding extends SignUpBinding implements PositionClickListener.PositionClickCallback
{

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static  {
		// These ids resolve into slots 3, 4 and 5. Slot 3 is the view with the toolbar id, and the
		// parent stores it as appBar.
		sViewsWithIds.put(ViewIds.toolbar, 3);
		sViewsWithIds.put(ViewIds.tabLayout, 4);
		sViewsWithIds.put(ViewIds.viewPager, 5);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener backClickListener;
	@Nullable
	private final android.view.View.OnClickListener tabClickListener;

	// bit 0x1: register actions, bit 0x2: visibility state, bit 0x4: full rebind
	private long dirtyFlags = -1L;
	public RegisterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root in slot 0, the two icons in slots 1 and 2, then the three id-mapped
		// views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	@Override
	public void setRegisterActions(@Nullable RegisterDialogListener registerActions)
	{
		this.registerActions = registerActions;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Bit 0x1 on its own triggers no view update, since onPositionClick reads registerActions
		// at tap time.
		notifyPropertyChanged(BR.actions);
		super.requestRebind();
	}

	@Override
	public void setVisibilityState(@Nullable ViewVisibility visibilityState)
	{
		this.visibilityState = visibilityState;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.visibilityState);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final void onPositionClick(int position, android.view.View view)
	{
		// leftIcon carries the listener with position 1 and so calls onConfirm; rightIcon carries
		// position 2 and calls onDismiss. With no listener set, a tap does nothing.
		switch(position) {
			case 2:{
				com.calvaria.feat_sign_up.register.RegisterDialogListener registeractions = registerActions;
				boolean registerActionsNotNull = registeractions!=null;
				if(registerActionsNotNull) { registeractions.onDismiss(); }
					break;
			}
			case 1:{
				com.calvaria.feat_sign_up.register.RegisterDialogListener registeractions = registerActions;
				boolean registerActionsNotNull = registeractions!=null;
				if(registerActionsNotNull) { registeractions.onConfirm(); }
					break;
			}
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ViewVisibility visibilityState = this.visibilityState;
		boolean hideTabBar = false;
		if ((dirtyFlags & 0x6L) != 0L) {
			// True only for status HIDE; a null state or null status counts as not hidden.
			hideTabBar = (visibilityState != null ? visibilityState.getStatus() : null) == ViewVisibilityStatus.HIDE;
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			// The flag is setOnClick's clickable argument, so both icons accept taps only while
			// the status is HIDE.
			ViewBindingAdapter.setOnClick(this.leftIcon, backClickListener, hideTabBar);
			ViewBindingAdapter.setOnClick(this.rightIcon, tabClickListener, hideTabBar);
		}
	}
	private RegisterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (com.google.android.material.tabs.TabLayout) bindings[4]
			, (com.google.android.material.appbar.AppBarLayout) bindings[3]
			, (androidx.viewpager.widget.ViewPager) bindings[5]
		);
		this.leftIcon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rightIcon.setTag(null);
		setRootTag(root);
		// listeners
		this.backClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 1);
		this.tabClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 2);
		// The listeners are created first, because this first rebind hands them to setOnClick.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, and a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.actions == variableId) {
            setRegisterActions((RegisterDialogListener) variable);
        }
        else if (BR.visibilityState == variableId) {
            setVisibilityState((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
