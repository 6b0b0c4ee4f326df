/*
 * Concrete landing page binding that turns a ViewVisibility status into view state and routes five
 * tappable views to LandingPageCallbacks. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings later takes a snapshot of the bits and clears them under the
 * lock, and it updates views only when the visibility bit or the full-rebind bit is set. Clicks go
 * through PositionClickListener instances that call onPositionClick with a fixed position, and
 * that method reads the current callbacks at tap time, so replacing the callbacks needs no rebind.
 */
package com.calvaria.feat_sign_up.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_sign_up.BR;
import com.calvaria.feat_sign_up.ViewIds;
import com.calvaria.feat_sign_up.generated.callback.PositionClickListener;
import com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;

public class LandingPageBindingImpl extends LandingPageBinding implements PositionClickListener.PositionClickCallback
{

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static  {
		// Only the toolbar is found by id, into slot 9; mapBindings fills the other slots from the
		// layout itself.
		sViewsWithIds.put(ViewIds.toolbar, 9);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final FrameLayout bannerContainer;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener primaryClickListener;
	@Nullable
	private final android.view.View.OnClickListener footerClickListener;
	@Nullable
	private final android.view.View.OnClickListener tertiaryClickListener;
	@Nullable
	private final android.view.View.OnClickListener secondaryClickListener;
	@Nullable
	private final android.view.View.OnClickListener logoClickListener;

	// bit 0x1: landing page actions, bit 0x2: visibility state, bit 0x4: full rebind
	private long dirtyFlags = -1L;
	/**
	 * The bindings array has 10 slots: the root in slot 0 and the nine bound views in slots 1 to
	 * 9. The dirtyFlags field starts as all ones, and the constructor's invalidateAll narrows it
	 * to 0x4.
	 */
	public LandingPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	@Override
	public void setLandingPageActions(@Nullable LandingPageCallbacks landingPageActions)
	{
		this.landingPageActions = landingPageActions;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Notifies observers of BR.actions, then schedules executeBindings. Only bit 0x1 is set,
		// and executeBindings does not act on it, because the listeners read this field when a
		// view is tapped.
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
			// 0x4 lies inside the 0x6 mask that executeBindings tests, so a full rebind reapplies
			// every view property.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final void onPositionClick(int position, android.view.View view)
	{
		// Each case copies the field to a local before the null check, so one read decides both
		// the check and the call; with no callbacks set, a tap is ignored. Tapping primaryButton
		// goes through position 5 and calls onLinkedInClicked; tertiaryButton goes through 4 to
		// onPrimaryAction; footerImage through 2 to onSecondaryAction; logoView through 1 to
		// onLoginClicked; and secondaryButton through 3 to onSignUpClicked.
		switch(position) {
			case 4:{
				com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingpageactions = landingPageActions;
				boolean landingPageActionsNotNull = landingpageactions!=null;
				if(landingPageActionsNotNull) { landingpageactions.onPrimaryAction(); }
					break;
			}
			case 2:{
				com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingpageactions = landingPageActions;
				boolean landingPageActionsNotNull = landingpageactions!=null;
				if(landingPageActionsNotNull) { landingpageactions.onSecondaryAction(); }
					break;
			}
			case 5:{
				com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingpageactions = landingPageActions;
				boolean landingPageActionsNotNull = landingpageactions!=null;
				if(landingPageActionsNotNull) { landingpageactions.onLinkedInClicked(); }
					break;
			}
			case 3:{
				com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingpageactions = landingPageActions;
				boolean landingPageActionsNotNull = landingpageactions!=null;
				if(landingPageActionsNotNull) { landingpageactions.onSignUpClicked(); }
					break;
			}
			case 1:{
				com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingpageactions = landingPageActions;
				boolean landingPageActionsNotNull = landingpageactions!=null;
				if(landingPageActionsNotNull) { landingpageactions.onLoginClicked(); }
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
		// The bits are read and cleared under the same lock the setters use, so a setter that runs
		// during this pass leaves its bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ViewVisibility visibilityState = this.visibilityState;
		ViewVisibilityStatus status = null;
		boolean hidden = false;
		float alphaLayoutParams = 0f;
		int logoAlphaLayoutParams = 0;
		boolean landingPageActions7LinVisibilityLayoutParams = false;
		// Example: status SHOW gives alpha 0.5, banner image and title INVISIBLE, the banner
		// container visible and the tappable views not clickable. Status HIDE gives alpha 1.0,
		// banner image and title VISIBLE, the container gone and the views clickable. A null state
		// or null status matches neither case: alpha 1.0, VISIBLE, container gone, not clickable.
		if ((dirtyFlags & 0x6L) != 0L) {
			if (visibilityState != null) {
				status = visibilityState.getStatus();
			}
			hidden = status == ViewVisibilityStatus.HIDE;
			landingPageActions7LinVisibilityLayoutParams = status == ViewVisibilityStatus.SHOW;

			if ((dirtyFlags & 0x6L) != 0L) {
				if (landingPageActions7LinVisibilityLayoutParams) {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}
			alphaLayoutParams = ((landingPageActions7LinVisibilityLayoutParams) ? (0.5f) : (1.0f));
			logoAlphaLayoutParams = ((landingPageActions7LinVisibilityLayoutParams) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			// ViewBindingAdapter.setOnClick installs the listener and then sets clickable to its
			// third argument, so these views accept taps only while the status is HIDE.
			ViewBindingAdapter.setOnClick(this.logoView, logoClickListener, hidden);
			ViewBindingAdapter.setOnClick(this.primaryButton, tertiaryClickListener, hidden);
			ViewBindingAdapter.setOnClick(this.secondaryButton, secondaryClickListener, hidden);
			ViewBindingAdapter.setOnClick(this.tertiaryButton, primaryClickListener, hidden);
			this.bannerImage.setVisibility(logoAlphaLayoutParams);
			this.titleText.setVisibility(logoAlphaLayoutParams);
			com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.bannerContainer,landingPageActions7LinVisibilityLayoutParams);
			ViewBindingAdapter.setOnClick(this.footerImage, footerClickListener, hidden);
			// View.setAlpha exists only from API level 11, hence the guard.
			if (getBuildSdkInt() >= 11) {
				this.primaryButton.setAlpha(alphaLayoutParams);
				this.secondaryButton.setAlpha(alphaLayoutParams);
				this.tertiaryButton.setAlpha(alphaLayoutParams);
			}
		}
	}
	private LandingPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (com.google.android.material.button.MaterialButton) bindings[8]
			, (com.google.android.material.button.MaterialButton) bindings[6]
			, (com.google.android.material.button.MaterialButton) bindings[7]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[9]
		);
		// Clears the tags that mapBindings used to find these views; setRootTag then stores this
		// binding on the root view.
		this.logoView.setTag(null);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.tertiaryButton.setTag(null);
		this.bannerImage.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.bannerContainer = (FrameLayout) bindings[5];
		this.bannerContainer.setTag(null);
		this.footerImage.setTag(null);
		setRootTag(root);
		// listeners
		this.primaryClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 4);
		this.footerClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 2);
		this.tertiaryClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 5);
		this.secondaryClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 3);
		this.logoClickListener = new com.calvaria.feat_sign_up.generated.callback.PositionClickListener(this, 1);
		// The listeners must exist before this call, because the first executeBindings hands them
		// to setOnClick. The number given to each listener is the position that onPositionClick
		// switches on.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a generic variable by its id. The cast throws ClassCastException for a value of
        // the wrong type, and an unknown id returns false.
        if (BR.actions == variableId) {
            setLandingPageActions((LandingPageCallbacks) variable);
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
