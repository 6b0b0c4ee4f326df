/*
 * Binds the locations screen. One setter stores a loading resource and another the action
 * listener, and executeBindings turns the resource status into the boolean given to
 * setVisibleOrGone for five views, one status per view. Dirty bits are 0x1 for locationState, 0x2
 * for the listener and 0x4 for a full refresh. There is no included layout, so no child binding is
 * tracked. Taps on the save button and the second section go through onItemClick to onSave and
 * onSearch on whichever listener is set at that moment.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.BR;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.feat_career_preferences.locations.LocationsActionListener;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.ui.binding.BindingAdapters;

public class LocationsBindingImpl extends LocationsBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The seven id-only views at indices 6 to 12 are passed to the
        // superclass, and indices 0 to 5 are the views this class binds itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.results_container, 7);
        sViewsWithIds.put(R.id.clear_icon, 8);
        sViewsWithIds.put(R.id.search_input, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
        sViewsWithIds.put(R.id.suggestions, 11);
        sViewsWithIds.put(R.id.results, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final com.google.android.material.button.MaterialButton saveButton;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout firstSection;
    private final android.widget.LinearLayout secondSection;
    private final android.widget.FrameLayout progressContainer;
    // listeners
    private final android.view.View.OnClickListener saveClickListener;
    private final android.view.View.OnClickListener cancelClickListener;

    public LocationsBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Thirteen slots in all, matching the highest index, 12, used in the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear) bindings[6]
            );
        // Keeps six tagged views locally: the root, the save button, the scroll view, both
        // sections and the progress container.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.saveButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.firstSection = (android.widget.LinearLayout) bindings[3];
        this.firstSection.setTag(null);
        this.secondSection = (android.widget.LinearLayout) bindings[4];
        this.secondSection.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[5];
        this.progressContainer.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new PositionClickListener(this, 1);
        // Source id 1 is attached to the save button and id 2 to the second section, and
        // onItemClick switches on these ids.
        cancelClickListener = new PositionClickListener(this, 2);
        // invalidate all to start values update
        invalidateAll();
    }

    @Override
    public void setLocationViewModel(LocationsActionListener locationViewModel) {
        // Bit 0x2 is in no mask, because onItemClick reads the listener at tap time, so swapping
        // it changes no view. It is announced as BR.listener to match setVariable.
        this.mLocationViewModel = locationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLocationState(LoadingResource locationState) {
        // Bit 0x1 pairs with the full-refresh bit in the 0x5 mask, which recomputes all five
        // values together.
        this.mLocationState = locationState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bits count, since there is no included binding to ask.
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
            // 0x4 is the full-refresh bit and lies inside 0x5, so the next pass both attaches the
            // listeners and recomputes every value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the listener once into a local and skips the call if it is null. Any id
        // other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // locationViewModel != null
                boolean locationViewModelJavaLangObjectNull = false;
                // locationViewModel
                LocationsActionListener locationViewModel = mLocationViewModel;


                locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
                if (locationViewModelJavaLangObjectNull) {




                    locationViewModel.onSave();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // locationViewModel != null
                boolean locationViewModelJavaLangObjectNull = false;
                // locationViewModel
                LocationsActionListener locationViewModel = mLocationViewModel;


                locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
                if (locationViewModelJavaLangObjectNull) {




                    locationViewModel.onSearch();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps setter calls made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // locationState
        LoadingResource locationState = mLocationState;
        // locationState != null ? locationState.status : null
        LoadingStatus locationStateStatus = null;
        // locationState.status == LoadingStatus.SUCCESS
        boolean locationStateStatusJavaLangObjectSUCCESS = false;
        // locationState.status == LoadingStatus.ERROR
        boolean locationStateStatusJavaLangObjectERROR = false;
        // locationState.status == LoadingStatus.INACTIVE
        boolean locationStateStatusJavaLangObjectINACTIVE = false;
        // locationState.status == LoadingStatus.LOADING
        boolean locationStateStatusJavaLangObjectLOADING = false;

        // The four comparisons are identity checks on one status, so at most one is true. A null
        // resource leaves the status null and all four false, so each of the five views receives
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (locationState != null) {
                    // read locationState.status
                    locationStateStatus = locationState.getStatus();
                }
                locationStateStatusJavaLangObjectSUCCESS = (locationStateStatus) == (LoadingStatus.SUCCESS);
                locationStateStatusJavaLangObjectERROR = (locationStateStatus) == (LoadingStatus.ERROR);
                locationStateStatusJavaLangObjectINACTIVE = (locationStateStatus) == (LoadingStatus.INACTIVE);
                locationStateStatusJavaLangObjectLOADING = (locationStateStatus) == (LoadingStatus.LOADING);
        }
        // The listeners never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.secondSection.setOnClickListener(this.cancelClickListener);
        }
        // Example: status LOADING makes only the LOADING flag true, so firstSection alone receives
        // true. Status INACTIVE instead gives true to both the save button and the scroll view.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleOrGone(this.saveButton, locationStateStatusJavaLangObjectINACTIVE);
            BindingAdapters.setVisibleOrGone(this.scrollView, locationStateStatusJavaLangObjectINACTIVE);
            BindingAdapters.setVisibleOrGone(this.firstSection, locationStateStatusJavaLangObjectLOADING);
            BindingAdapters.setVisibleOrGone(this.secondSection, locationStateStatusJavaLangObjectERROR);
            BindingAdapters.setVisibleOrGone(this.progressContainer, locationStateStatusJavaLangObjectSUCCESS);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.listener and BR.locationState, leaving both
        // variables as they were.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setLocationViewModel((LocationsActionListener) variable);
        }
        else if (BR.locationState == variableId) {
            setLocationState((LoadingResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
