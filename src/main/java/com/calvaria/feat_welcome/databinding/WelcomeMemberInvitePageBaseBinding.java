package com.calvaria.feat_welcome.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.profile.Profile;

/**
 * WelcomeMemberInvitePageBaseBinding base class
 */
public abstract class WelcomeMemberInvitePageBaseBinding extends ViewDataBinding {
	
	//region Variables
	protected Profile item;
	//endregion
	
	/**
	 * @param bindingComponent The binding component providing data binding access
	 * @param root             The view that has databinding on it
	 * @param localFieldCount  Count of fields with data binding
	 */
	protected WelcomeMemberInvitePageBaseBinding(Object bindingComponent, View root, int localFieldCount) {
		// Passes the local field count on; the invite binding gives 0 since the profile is not
		// observed.
		super(bindingComponent, root, localFieldCount);
	}
	
	/**
	 * Setting the profile schedules a rebind of the name text and avatar.
	 */
	public abstract void setItem(Profile item);
}
