/*
 * Binds a layout made of a single MaterialButton. The label is formatted into the hire_more_button
 * string to become the button text, and taps are forwarded to the browse-more listener. Setters
 * record what changed in dirtyFlags and request a rebind. executeBindings applies only the changed
 * parts, and attaches the click listener on the full rebind that the constructor schedules.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.ui.OrganizationJobsAdapter;

public class OrganizationProfileButtonBindingImpl extends OrganizationProfileButtonBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The layout has no includes and no id-only views, so mapping collects just the one bound
        // view.
        includedLayouts = null;
        viewIdMap = null;
    }
    private long dirtyFlags = -1;

    private final MaterialButton actionButton;
    private final View.OnClickListener clickListener;

    public OrganizationProfileButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot: the button, which is also the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private OrganizationProfileButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.calvaria.feat_organization_profile.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings contain it, so the
                // first pass sets both the text and the listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void setListener(OrganizationJobsAdapter.BrowseMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is tested by no mask, so a new listener changes no view; onItemClick reads
            // it when the button is tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x2 makes executeBindings format the button text again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_organization_profile.BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String actionButtonResourcesAndroidStringHireMoreButtonLabelString = null;
        java.lang.String label = mLabel;

                // Mask 0x6 means the label changed or a full rebind. For example, the label "3" is
                // passed to hire_more_button as its format argument, and the result becomes the
                // button text.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read actionButton.resources.getString(hire_more_button, label)
                    actionButtonResourcesAndroidStringHireMoreButtonLabelString = actionButton.getResources().getString(OrganizationProfileStrings.hire_more_button, label);
                }
        // The click listener object never changes, so it is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesAndroidStringHireMoreButtonLabelString);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrganizationJobsAdapter.BrowseMoreListener listener = mListener;
        if(listener != null) {

            listener.onBrowseMore();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((OrganizationJobsAdapter.BrowseMoreListener) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
