package com.calvaria.feat_welcome.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * WelcomeIntroPage2BaseBinding base class
 */
public abstract class WelcomeIntroPage2BaseBinding extends ViewDataBinding {
	
	/**
	 * @param bindingComponent The binding component providing data binding access
	 * @param root             The view that has databinding on it
	 * @param localFieldCount  Count of fields with data binding
	 */
	protected WelcomeIntroPage2BaseBinding(Object bindingComponent, View root, int localFieldCount) {
		// Passes the local field count on; the page binding gives 0.
		super(bindingComponent, root, localFieldCount);
	}
}
