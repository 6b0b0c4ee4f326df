/*
 * Binds the member invite page to a Profile: the first name goes into the title text, and the
 * avatar string goes into a SimpleDraweeView through BindingAdapters.loadImage. setItem stores the
 * profile and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the mask
 * under the lock, then refreshes both views when either bit was set.
 */
package com.calvaria.feat_welcome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_welcome.BR;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * rootLayout: LinearLayout
 * avatarImage: SimpleDraweeView
 * titleText: TextView
 */
public class WelcomeMemberInvitePageBinding extends WelcomeMemberInvitePageBaseBinding {
	
	private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
	private static final SparseIntArray viewIdsMap = null;
	
	// views
	private final LinearLayout rootLayout;
	private final TextView titleText;
	private final SimpleDraweeView avatarImage;
	
	// data binding
	private long dirtyFlags = -1L;
	
	/**
	 * WelcomeMemberInvitePageBinding constructor
	 */
	public WelcomeMemberInvitePageBinding(DataBindingComponent component, View root) {
		// Three slots: the root at 0, titleText at 1 and avatarImage at 2. viewIdsMap is null
		// because every bound view is found by tag.
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, includeLayouts, viewIdsMap));
	}
	
	/**
	 * @return True if bindings are still pending. False otherwise
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	
	/**
	 * Invalidate all UI variables
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 makes the first executeBindings fill both views even before setItem is called.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	/**
	 * UI variable has changed
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	/**
	 * Execute UI pending bindings
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String stringItemFirstName = null;
		Profile item = this.item;
		java.lang.String stringItemAvatar = null;
		
		// 0x3 covers both bits: after only setItem, 0x1 & 0x3 is 1, so the views refresh. A null
		// item leaves both strings null, so the title is set to null and loadImage receives null.
		if ((dirtyFlags & 0x3L) != 0) {
			if(item != null) {
				// read item.firstName
				stringItemFirstName = item.getFirstName();
				// read item.avatar
				stringItemAvatar = item.getAvatar();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, stringItemFirstName);
			BindingAdapters.loadImage(this.avatarImage, stringItemAvatar);
		}
	}
	
	/**
	 * WelcomeMemberInvitePageBinding constructor
	 */
	private WelcomeMemberInvitePageBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		
		// initialize views
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.avatarImage = (SimpleDraweeView) bindings[2];
		this.avatarImage.setTag(null);
		
		// set views
		setRootTag(root);
		
		// invalidate all
		invalidateAll();
	}
	
	//region Overridden methods
	@Override
	public void setItem(Profile item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}
	//endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids, BR.listener included, return false, and a value of
        // another type fails the cast.
        if (BR.item == variableId) {
            setItem((Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
