package com.calvaria.feat_web_view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * WebViewBinding
 */
public class WebViewBinding extends WebViewBaseBinding {
	
	/**
	 * No included layouts and no id map, so mapBindings collects only the tagged root into slot 0.
	 */
	private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
	private static final SparseIntArray viewIdsMap = null;
	
	// views
	private final FrameLayout rootFrame;
	
	// data binding
	private long dirtyFlags = -1L;
	
	/**
	 * WebViewBinding constructor
	 */
	public WebViewBinding(DataBindingComponent component, View root) {
		// The 1 is the number of binding slots; only the root frame is tracked.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includeLayouts, viewIdsMap));
	}
	
	/**
	 * @return True if bindings are still pending. False otherwise
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Starts at -1 so a fresh binding always reports pending work until the first
			// executeBindings.
			return dirtyFlags != 0;
		}
	}
	
	/**
	 * Invalidate all UI variables
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Single bit because this layout has no variables; any nonzero value marks it dirty.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	/**
	 * UI variable has changed
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is bound, so no field change ever triggers a rebind.
		return false;
	}
	
	/**
	 * Execute UI pending bindings
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Only clears the flag; there are no view setters to run.
			dirtyFlags = 0L;
		}
	}
	
	/**
	 * WebViewBinding constructor
	 */
	private WebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		
		// initialize views
		this.rootFrame = (FrameLayout) bindings[0];
		// Clearing the tag left by the layout inflater keeps later lookups from mistaking it for a
		// binding tag.
		this.rootFrame.setTag(null);
		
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
