/*
 * Binds the seeking-preferences layout: a root ConstraintLayout with a title, an action button, a
 * RecyclerView and an included loading_state layout. Setters mark 0x1 for the click handler, 0x2
 * for the preference, 0x4 for the position and 0x8 for the resource; invalidateAll marks 0x10.
 * executeBindings adds scratch bits 0x20 to 0x100 that record whether the resource status is
 * SUCCESS, and uses status and position to decide which of list, button and title are shown. The
 * loading view receives the resource, the retry handler and a fixed message. A click on the action
 * button calls onRefresh on the preference.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.R;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.joblist.JobListListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class SeekingPreferencesBindingImpl extends SeekingPreferencesBindingBase implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, which also hosts the included loading_state at 4, then 1 action
        // button, 2 title and 3 list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {4}, new int[] {com.calvaria.ui.R.layout.loading_state});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final StatefulItemBaseBinding loadingState;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    public SeekingPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeekingPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[4];
        setContainedBinding(this.loadingState);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included loading view is invalidated too, so a full rebind refreshes its state,
        // callback and message.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included loading view also counts.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setPreference(@Nullable JobListListener preference) {
        this.preference = preference;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The preference is announced under the listener property id, the same id that setVariable
        // maps to setPreference.
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource resource) {
        this.resource = resource;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.resource);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable SingleActionListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The click handler is announced as retryHandler, the id that setVariable accepts for it.
        notifyPropertyChanged(BindingIds.retryHandler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // preference.onRefresh()
        JobListListener preference = this.preference;
        // preference != null
        boolean preferenceJavaLangObjectNull = (preference) != (null);
        if (preferenceJavaLangObjectNull) {
            // A click while no preference is set does nothing; position and v are ignored.
            preference.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SingleActionListener clickHandler = this.clickHandler;
        Integer position = this.position;
        ResourceStatus resourceStatus = null;
        Resource resource = this.resource;
        boolean buttonVisible = true;
        boolean listVisible = false;
        boolean resourceStatusNotSuccess;
        boolean resourceStatusSuccess;

        // 0x1c means position, resource or a full rebind; only these can change visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read resource.status
            if (resource != null) {
                resourceStatus = resource.getStatus();
            }
            resourceStatusNotSuccess = resourceStatus != ResourceStatus.SUCCESS;
            resourceStatusSuccess = resourceStatus == ResourceStatus.SUCCESS;
            // Scratch bits: SUCCESS sets 0x20 and then 0x100, while any other status, including a
            // null resource, sets 0x40 and 0x80.
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= resourceStatusNotSuccess ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= resourceStatusSuccess ? 0x100L : 0x80L;
            }
        } else {
            resourceStatusSuccess = false;
            resourceStatusNotSuccess = false;
        }
        // safeUnbox(position) != 0, only read once the status is SUCCESS
        boolean positionNotZero = (dirtyFlags & 0x120L) != 0 && safeUnbox(position) != 0;
        // Outcomes: SUCCESS with position 2 shows list, button and title; SUCCESS with position 0
        // hides all three; any other status hides the list and shows button and title, whatever
        // the position.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!resourceStatusNotSuccess) {
                buttonVisible = positionNotZero;
            }
            if (resourceStatusSuccess) {
                listVisible = positionNotZero;
            }
        } else {
            buttonVisible = false;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, listVisible);
            BindingAdapters.setVisibleOrGone(this.actionButton, buttonVisible);
            BindingAdapters.setVisibleOrGone(this.titleView, buttonVisible);
        }
        // 0x11 means the click handler changed or a full rebind is due.
        if ((dirtyFlags & 0x11L) != 0) {
            this.loadingState.setCallback(clickHandler);
        }
        // The message and the button's click listener are fixed, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.dashboard_loading_message));
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // 0x18 means the resource changed or a full rebind is due; a null resource is passed on as
        // is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingState.setState(resource);
        }
        // Runs on every pass so values pushed into the included binding take effect now.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false.
        if (BindingIds.listener == variableId) {
            setPreference((JobListListener) variable);
        }
        else if (BindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BindingIds.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BindingIds.retryHandler == variableId) {
            setClickHandler((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
