package com.calvaria.feat_welcome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * rootLayout: RelativeLayout
 */
public class SplashLayoutBinding extends SplashLayoutBaseBinding {
	
	/**
	 * No included layouts or id map; only the tagged root is mapped.
	 */
	private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
	private static final SparseIntArray viewIdsMap = null;
	
	// views
	private final RelativeLayout rootLayout;
	
	// data binding
	private long dirtyFlags = -1L;
	
	/**
	 * SplashLayoutBinding constructor
	 */
	public SplashLayoutBinding(DataBindingComponent component, View root) {
		// One binding slot, for the root layout.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includeLayouts, viewIdsMap));
	}
	
	/**
	 * @return True if bindings are still pending. False otherwise
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending from construction because the flags start at -1.
			return dirtyFlags != 0;
		}
	}
	
	/**
	 * Invalidate all UI variables
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One bit suffices because the layout has no variables.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	/**
	 * UI variable has changed
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so no change ever asks for a rebind.
		return false;
	}
	
	/**
	 * Execute UI pending bindings
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Just clears the flags; there are no views to update.
			dirtyFlags = 0L;
		}
	}
	
	/**
	 * SplashLayoutBinding constructor
	 */
	private SplashLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		
		// initialize views
		this.rootLayout = (RelativeLayout) bindings[0];
		// Removes the layout tag used to find the root during mapping.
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
