package com.calvaria.feat_welcome.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * SplashLayoutBaseBinding base class
 */
public abstract class SplashLayoutBaseBinding extends ViewDataBinding {
	
	/**
	 * @param bindingComponent The binding component providing data binding access
	 * @param root             The view that has databinding on it
	 * @param localFieldCount  Count of fields with data binding
	 */
	protected SplashLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount) {
		// Local field count is passed through; the splash binding gives 0 since it observes
		// nothing.
		super(bindingComponent, root, localFieldCount);
	}
}
