/*
 * Maps the inflated view tree into six slots, wires the dashboard button to a position-based click
 * listener, and pushes the Resource and profile listener into an included loading-state binding.
 * Each setter stores its variable, sets its dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose bits are set. Button
 * clicks go through onItemClick, which reads the click handler and selected type when the click
 * happens, not at bind time.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.StringIds;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class DashboardBindingImpl extends DashboardBinding implements PositionClickListener.OnItemClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot layout for mapBindings is 0 root, 1 button, 2 recycler, 3 included loading-state
		// binding, 4 title text, 5 barrier. These indices must match the casts in the private
		// constructor.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {3}, new int[] {LayoutIds.loading_state});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.titleText, 4);
		sViewsWithIds.put(ViewIds.barrier, 5);
	}
	// views
	private final ConstraintLayout rootLayout;
	private final StatefulItemBaseBinding loadingState;
	private final View.OnClickListener clickListener;

	public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Barrier) bindings[5]
			, (RecyclerView) bindings[2]
			, (MaterialButton) bindings[1]
			, (TextView) bindings[4]
			);
		this.recyclerView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.loadingState = (StatefulItemBaseBinding) bindings[3];
        setContainedBinding(this.loadingState);
		this.button.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new PositionClickListener(this, 1);
		// Replaces the all-ones initial flag value with only the invalidate-all bit. The first
		// pass therefore sets the message and button listener and refreshes the Resource and
		// profile bindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 0x20L;
		}
        this.loadingState.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
        // A pending change in the included binding counts even when this binding's own bits are
        // all clear.
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		// No observable fields are registered (local field count 0), so no field change is ever
		// handled here.
		return false;
	}

	@Override
	public void setJob(Organization job) {
		this.job = job;
	}

	@Override
	public void setClickHandler(SuggestedMembersListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized(this) {
			this.dirtyFlags |= 0x2L;
		}
		// The handler is read only when the button is clicked, so executeBindings has no branch
		// for this bit, though the rebind pass still runs.
		notifyPropertyChanged(BindingIds.clickHandler);
		super.requestRebind();
	}

	@Override
	public void setResource(Resource resource) {
		this.resource = resource;
		synchronized(this) {
			this.dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingIds.resource);
		super.requestRebind();
	}

	@Override
	public void setProfile(SingleActionListener profile) {
		this.profile = profile;
		synchronized(this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.profile);
		super.requestRebind();
	}

	@Override
	public void setSelectedItem(SuggestedMembersType selectedItem) {
		this.selectedItem = selectedItem;
		synchronized(this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.selectedItem);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int position, View v) {
		// localize variables for thread safety
		SuggestedMembersListener clickHandler = this.clickHandler;
		SuggestedMembersType selectedItem = this.selectedItem;
		// clickHandler != null
		boolean clickHandlerJavaLangObjectNull = false;

		// A null handler makes the click do nothing; a null selected type is passed through as it
		// is.
		clickHandlerJavaLangObjectNull = (clickHandler) != (null);
		if (clickHandlerJavaLangObjectNull) {
			clickHandler.onTypeChanged(selectedItem);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are taken and cleared together under the lock, so a setter that runs during this
		// pass sets a bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize variables for thread safety
		SingleActionListener profile = this.profile;
		Resource resource = this.resource;
		// resource.getStatus()
		ResourceStatus resourceStatus = null;
		// resource.getStatus() == ResourceStatus.SUCCESS
		boolean resourceStatusSuccess = false;

		// Mask 0x30 is the Resource bit plus invalidate-all. A null Resource leaves the status
		// null, so the success test is false, the same as for any non-success status.
		if ((dirtyFlags & 0x30L) != 0) {
			if (resource != null) {
				// read resource.status
				resourceStatus = resource.getStatus();
			}
			resourceStatusSuccess = (resourceStatus) == (ResourceStatus.SUCCESS);
		}

		if ((dirtyFlags & 0x30L) != 0) {
			// For example, after only setResource the flags are 0x10. This block runs, but the
			// 0x21 and 0x20 blocks are skipped, so the callback, message and button listener keep
			// their earlier values.
			BindingAdapters.setVisibleOrGone(this.recyclerView, resourceStatusSuccess);
			this.loadingState.setState(resource);
		}
		if ((dirtyFlags & 0x21L) != 0) {
			this.loadingState.setCallback(profile);
		}
		// Runs only on the invalidate-all pass, since the message string and the listener do not
		// change between passes.
		if ((dirtyFlags & 0x20L) != 0) {
			this.loadingState.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
			this.button.setOnClickListener(clickListener);
		}
		// Flushes the included binding on every pass, even when none of this binding's blocks ran.
		ViewDataBinding.executeBindingsOn(loadingState);
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): profile
		flag 1 (0x2L): clickHandler
		flag 2 (0x4L): selectedItem
		flag 4 (0x10L): resource
		flag 5 (0x20L): invalidate all
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false without touching state. A value of the wrong type for a
        // known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.job == variableId) {
            setJob((Organization) variable);
        }
        else if (BindingIds.clickHandler == variableId) {
            setClickHandler((SuggestedMembersListener) variable);
        }
        else if (BindingIds.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BindingIds.profile == variableId) {
            setProfile((SingleActionListener) variable);
        }
        else if (BindingIds.selectedItem == variableId) {
            setSelectedItem((SuggestedMembersType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
