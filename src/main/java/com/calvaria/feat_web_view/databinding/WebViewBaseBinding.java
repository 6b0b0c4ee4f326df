package com.calvaria.feat_web_view.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * WebViewBaseBinding base class
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
	
	/**
	 * @param bindingComponent The binding component providing data binding access
	 * @param root             The view that has databinding on it
	 * @param localFieldCount  Count of fields with data binding
	 */
	protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
		// Local field count is passed through unchanged; subclasses pass 0 because this layout
		// observes no fields.
		super(bindingComponent, root, localFieldCount);
	}
}
