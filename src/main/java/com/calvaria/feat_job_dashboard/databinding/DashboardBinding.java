/*
 * Abstract binding for the job dashboard layout. It holds the four views the layout exposes by id
 * as final public fields, and five bound variables as protected fields that a subclass writes
 * through the abstract setters. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding before it stores the views, so the view fields are set once and
 * never change for the life of the binding.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class DashboardBinding extends ViewDataBinding {

	protected SingleActionListener profile;
	protected SuggestedMembersListener clickHandler;
	protected SuggestedMembersType selectedItem;
	protected Organization job;
	protected Resource resource;
	public final Barrier barrier;
	public final RecyclerView recyclerView;
	public final MaterialButton button;
	public final TextView titleText;
	public abstract void setJob(Organization value);
	public abstract void setClickHandler(SuggestedMembersListener value);
	public abstract void setResource(Resource value);
	public abstract void setProfile(SingleActionListener value);
	public abstract void setSelectedItem(SuggestedMembersType value);
	/**
	 * Takes the views the subclass has already looked up; nothing here checks them for null.
	 */
	protected DashboardBinding(Object aBindingComponent, View aRoot, int localFieldCount,
			Barrier barrier, RecyclerView recyclerView,
			MaterialButton button, TextView titleText) {
		super(aBindingComponent, aRoot, localFieldCount);
		this.barrier = barrier;
		this.recyclerView = recyclerView;
		this.button = button;
		this.titleText = titleText;
	}
}
