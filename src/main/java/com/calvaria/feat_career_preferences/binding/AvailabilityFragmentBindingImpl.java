/*
 * Binds the availability layout: it finds the views once, stores the four variables, and on each
 * binding pass updates only the views whose inputs changed, tracked as bits in mDirtyFlags. The
 * setters set a bit and request a rebind; executeBindings takes and clears the bits under the
 * lock, sets the start date, the list visibility and the loading block, then runs the included
 * loading binding. Clicks on start date, today and save come back through onItemClick with source
 * ids 1 to 3 and go to the duration listener.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_career_preferences.BindingVariables;
import com.calvaria.feat_career_preferences.CareerPreferencesIds;
import com.calvaria.feat_career_preferences.LayoutIds;
import com.calvaria.feat_career_preferences.StringIds;
import com.calvaria.feat_career_preferences.availability_durations.AvailabilityListener;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class AvailabilityFragmentBindingImpl extends AvailabilityFragmentBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root, 1 to 3 are the bound views, 4 is the included
        // loading_state layout, and 5 to 7 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"loading_state"},
                new int[] {4},
                new int[] {LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CareerPreferencesIds.toolbar, 5);
        sViewsWithIds.put(CareerPreferencesIds.title_view, 6);
        sViewsWithIds.put(CareerPreferencesIds.recycler_view, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView startDateText;
    private final android.widget.TextView todayText;
    private final com.google.android.material.button.MaterialButton saveButton;
    private final StatefulItemBaseBinding loadingState;
    // listeners
    private final View.OnClickListener startDateClickListener;
    private final View.OnClickListener todayClickListener;
    private final View.OnClickListener saveClickListener;

    public AvailabilityFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the views and the included binding in
        // slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AvailabilityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateText = (android.widget.TextView) bindings[1];
        this.startDateText.setTag(null);
        this.todayText = (android.widget.TextView) bindings[2];
        this.todayText.setTag(null);
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.saveButton.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[4];
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        // listeners
        this.startDateClickListener = new PositionClickListener(this, 1);
        this.todayClickListener = new PositionClickListener(this, 2);
        this.saveClickListener = new PositionClickListener(this, 3);
        // Schedules the first pass, which also attaches the listeners and the loading message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit is set, yet every check in executeBindings includes 0x10, so the
            // first pass updates all views.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, since it holds its own dirty flags.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts.
        return loadingState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.preference == variableId) {
            setPreference((JobSeekingPreferences) variable);
        }
        else if (BindingVariables.durationsResource == variableId) {
            setDurationsResource((Resource) variable);
        }
        else if (BindingVariables.searchState == variableId) {
            setSearchState((SingleActionListener) variable);
        }
        else if (BindingVariables.durationListener == variableId) {
            setDurationListener((AvailabilityListener) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell the variable is not in
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreference(JobSeekingPreferences preference) {
        this.mPreference = preference;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the start date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.preference);
        super.requestRebind();
    }

    @Override
    public void setDurationsResource(Resource durationsResource) {
        this.mDurationsResource = durationsResource;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the list visibility and the loading state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.durationsResource);
        super.requestRebind();
    }

    @Override
    public void setSearchState(SingleActionListener searchState) {
        this.mSearchState = searchState;
        synchronized(this) {
            // Bit 0x4 limits the next pass to the loading block's callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.searchState);
        super.requestRebind();
    }

    @Override
    public void setDurationListener(AvailabilityListener durationListener) {
        this.mDurationListener = durationListener;
        synchronized(this) {
            // No check in executeBindings uses 0x8, because onItemClick reads the listener when a
            // click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.durationListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a bit set by a setter during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobSeekingPreferences preference = mPreference;
        Resource durationsResource = mDurationsResource;
        SingleActionListener searchState = mSearchState;
        String startDate = null;
        boolean isSuccess = false;

        // For example, after setPreference alone the bits are 0x1: this block and the text update
        // run, while the list and the loading block are left as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null preference leaves startDate null, which empties the text.
            if (preference != null) {
                startDate = preference.getStartDate();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null resource counts as not loaded, which hides the list.
            isSuccess = durationsResource != null && durationsResource.getStatus() == ResourceStatus.SUCCESS;
        }
        // Listeners and the loading message are set only on passes that include the setup bit,
        // such as the first one after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.startDateText.setOnClickListener(startDateClickListener);
            this.todayText.setOnClickListener(todayClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.loadingState.setMessage(getRoot().getResources().getString(StringIds.loading_message));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, startDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, isSuccess);
            // The loading block receives the resource whatever its status, including null.
            this.loadingState.setState(durationsResource);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.loadingState.setCallback(searchState);
        }
        // Runs the included binding's pending updates now, so its state and callback show within
        // this pass.
        executeBindingsOn(loadingState);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        AvailabilityListener durationListener = mDurationListener;
        // A click before setDurationListener is ignored.
        if (durationListener == null) {
            return;
        }
        // Ids 1, 2 and 3 are the start date text, the today text and the save button, as set in
        // the constructor; other ids do nothing.
        switch(sourceId) {
            case 1: {
                durationListener.onStartDateClicked();
                break;
            }
            case 2: {
                durationListener.onTodayStartDateClicked();
                break;
            }
            case 3: {
                durationListener.onSaveClicked();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preference
        flag 1 (0x2L): durationsResource
        flag 2 (0x4L): searchState
        flag 3 (0x8L): durationListener
        flag 4 (0x10L): null
    flag mapping end*/
}
