/*
 * Drives the details panel's visibility from two Boolean flags and a visibility state, and
 * forwards button taps to the search listener's see-all action. Setters record a dirty bit and ask
 * for a rebind; executeBindings snapshots the bits, works out which views each changed input
 * touches, and shows or hides them. The secondary list and its empty text follow showDetails
 * alone, the primary list and its empty text show only when showExtras is true and showDetails
 * false, and the button shows when either flag is true.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.searches.SearchListener;
import com.calvaria.model.state2.ViewVisibility;

public class JobDetailsBindingImpl extends JobDetailsBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the barrier is found by its id, into slot 7; slots 0 to 6 come from the layout's
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.barrier, 7);
    }

    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 listener, 0x2 state, 0x4 showDetails, 0x8 showExtras, 0x10 full refresh; 0x20 to
     * 0x100 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.FrameLayout detailsContainer;

    public JobDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private JobDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 details frame, 2 primary empty, 3 primary list, 4 secondary empty,
        // 5 button, 6 secondary list, 7 barrier.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.detailsContainer = (android.widget.FrameLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.primaryList.setTag(null);
        this.primaryEmpty.setTag(null);
        this.secondaryList.setTag(null);
        this.secondaryEmpty.setTag(null);
        this.detailsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setShowExtras(@Nullable Boolean showExtras) {
        this.showExtras = showExtras;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.showExtras);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(@Nullable Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.showDetails);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable SearchListener detailsAdapter) {
        this.detailsAdapter = detailsAdapter;
        synchronized (this) {
            // No refresh block tests 0x1, so a new listener changes nothing visible and is used on
            // the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setDetailsState(@Nullable ViewVisibility detailsState) {
        this.detailsState = detailsState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.detailsState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits in every mask below, so a full refresh recomputes every view and
            // reattaches the button handler.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int feed_item, android.view.View view) {
        // localize variables for thread safety
        // adapter
        SearchListener adapter = this.detailsAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Tapping the button with no listener set does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {





            adapter.onSeeAllRecent();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setter called mid-pass queue its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        ViewVisibility state = this.detailsState;
        // state?.getStatus() == ViewVisibilityStatus.SHOW
        boolean stateGetStatusStatusSHOW = false;
        // safeUnbox(showDetails)
        boolean showDetailsSafeUnboxShowDetailsvar_ = false;
        // !safeUnbox(showDetails)
        boolean showDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_ = false;
        // safeUnbox(showExtras)
        boolean showExtrasSafeUnboxShowExtras = false;
        // showDetails
        Boolean showDetails = this.showDetails;
        // safeUnbox(showExtras) ? true : safeUnbox(showDetails)
        boolean showExtrasSafeUnboxShowExtrasTrueShowDetailsSafeUnboxShowDetailsvar_ = false;
        // safeUnbox(showExtras) ? !safeUnbox(showDetails) : false
        boolean showExtrasSafeUnboxShowExtrasShowDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_False = false;
        // showExtras
        Boolean showExtras = this.showExtras;



        // A null state or any status but SHOW yields false, hiding the details frame.
        if ((dirtyFlags & 0x12L) != 0) {



                // read state?.getStatus() == ViewVisibilityStatus.SHOW
                stateGetStatusStatusSHOW = (((state != null) ? state.getStatus() : null) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW));
        }
        // safeUnbox turns a null flag into false, so the secondary views stay hidden until
        // showDetails is set true.
        if ((dirtyFlags & 0x14L) != 0) {


                // read safeUnbox(showDetails)
                showDetailsSafeUnboxShowDetailsvar_ = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                // read safeUnbox(showExtras)
                showExtrasSafeUnboxShowExtras = androidx.databinding.ViewDataBinding.safeUnbox(showExtras);
            // Records on the local copy which branch the combined expressions take: bit 0x40 for
            // showExtras true, which needs !showDetails, and bit 0x80 for false, which needs
            // showDetails for the button; these bits never reach mDirtyFlags.
            if((dirtyFlags & 0x1cL) != 0) {
                if(showExtrasSafeUnboxShowExtras) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Reads showDetails again because a change to showExtras alone (0x8) skips the 0x14 block,
        // yet both combined results still depend on it.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read safeUnbox(showDetails)
                showDetailsSafeUnboxShowDetailsvar_ = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x40L) != 0) {
                // read !safeUnbox(showDetails)
                showDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_ = !showDetailsSafeUnboxShowDetailsvar_;
            }
        }
        // Example: showExtras true and showDetails false make the primary pair and the button
        // visible; showExtras false and showDetails true hide the primary pair but show the
        // button; both null hide both.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read safeUnbox(showExtras) ? !safeUnbox(showDetails) : false
                showExtrasSafeUnboxShowExtrasShowDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_False = ((showExtrasSafeUnboxShowExtras) ? (showDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_) : (false));
                // read safeUnbox(showExtras) ? true : safeUnbox(showDetails)
                showExtrasSafeUnboxShowExtrasTrueShowDetailsSafeUnboxShowDetailsvar_ = ((showExtrasSafeUnboxShowExtras) ? (true) : (showDetailsSafeUnboxShowDetailsvar_));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.detailsContainer, stateGetStatusStatusSHOW);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryList, showDetailsSafeUnboxShowDetailsvar_);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryEmpty, showDetailsSafeUnboxShowDetailsvar_);
        }
        // The primary pair and the button share a mask, so a change to either flag recomputes all
        // three.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.primaryList, showExtrasSafeUnboxShowExtrasShowDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_False);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.primaryEmpty, showExtrasSafeUnboxShowExtrasShowDetailsSafeUnboxShowDetailsvar_NotshowDetailsSafeUnboxShowDetailsvar_False);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.detailsButton, showExtrasSafeUnboxShowExtrasTrueShowDetailsSafeUnboxShowDetailsvar_);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full refresh because the handler object is fixed for the life of
            // the binding.
            this.detailsButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Four ids are handled; any other id returns false.
        if (BindingIds.showExtras == variableId) {
            setShowExtras((Boolean) variable);
        }
        else if (BindingIds.showDetails == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (BindingIds.listener == variableId) {
            setAdapter((SearchListener) variable);
        }
        else if (BindingIds.detailsState == variableId) {
            setDetailsState((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
