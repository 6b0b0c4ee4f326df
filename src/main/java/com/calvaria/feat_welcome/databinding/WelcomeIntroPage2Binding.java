package com.calvaria.feat_welcome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * rootLayout: LinearLayout
 */
public class WelcomeIntroPage2Binding extends WelcomeIntroPage2BaseBinding {
	
	/**
	 * No includes or id map; only the tagged root is collected.
	 */
	private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
	private static final SparseIntArray viewIdsMap = null;
	
	// views
	private final LinearLayout rootLayout;
	
	// data binding
	private long dirtyFlags = -1L;
	
	/**
	 * WelcomeIntroPage2Binding constructor
	 */
	public WelcomeIntroPage2Binding(DataBindingComponent component, View root) {
		// One binding slot, for the root.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includeLayouts, viewIdsMap));
	}
	
	/**
	 * @return True if bindings are still pending. False otherwise
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending from construction since the flags start at -1.
			return dirtyFlags != 0;
		}
	}
	
	/**
	 * Invalidate all UI variables
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The layout has no variables; any nonzero flag means dirty.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	/**
	 * UI variable has changed
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observable fields, so it always returns false.
		return false;
	}
	
	/**
	 * Execute UI pending bindings
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No view setters to run; clearing the flag ends the pending state.
			dirtyFlags = 0L;
		}
	}
	
	/**
	 * WelcomeIntroPage2Binding constructor
	 */
	private WelcomeIntroPage2Binding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		
		// initialize views
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag used during mapping so the view tag is free.
		this.rootLayout.setTag(null);
		
		// set views
		setRootTag(root);
		
		// invalidate all
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
