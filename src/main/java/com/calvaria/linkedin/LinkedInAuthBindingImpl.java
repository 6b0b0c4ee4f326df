/*
 * Concrete binding for the auth layout, which declares no variables. The public constructor walks
 * the view tree with mapBindings and fills a three-slot array: slot 0 is the root LinearLayout,
 * and slots 1 and 2 are the toolbar and web view, found by their ids. The private constructor
 * hands those views to the base class. A dirty-flag field drives the rebind cycle, but
 * executeBindings has nothing to bind and only clears it.
 */
package com.calvaria.linkedin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinkedInAuthBindingImpl extends LinkedInAuthBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.toolbar, 1);
        viewsWithIds.put(ViewIds.webview, 2);
    }
    private final android.widget.LinearLayout container;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first invalidateAll.
     * invalidateAll sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public LinkedInAuthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LinkedInAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
