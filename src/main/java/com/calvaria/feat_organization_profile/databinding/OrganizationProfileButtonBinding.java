/*
 * Declares the binding for a one-button layout: a browse-more listener and a label, each set
 * through an abstract setter that a concrete binding implements and stored in a protected field.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.ui.OrganizationJobsAdapter;

abstract public class OrganizationProfileButtonBinding extends ViewDataBinding {
	protected OrganizationJobsAdapter.BrowseMoreListener mListener;
	protected String mLabel;
	protected OrganizationProfileButtonBinding(Object bindingComponent, View root, int localFieldCount
		) {
			super(bindingComponent, root, localFieldCount);
	}
	public abstract void setListener (OrganizationJobsAdapter.BrowseMoreListener listener);
	public abstract void setLabel (String label);

}
