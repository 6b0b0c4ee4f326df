/*
 * Binds the course dashboard layout. Five setters store the summary and detail Resource states,
 * their SingleActionListener callbacks and the SearchBarListener; each sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits and shows summaryList and
 * detailList only when their state's status is SUCCESS. It pushes each state, message and callback
 * into its own included loading_state binding, then runs those child bindings. Retry button clicks
 * reach onItemClick through PositionClickListener, and onItemClick reads the listener at that
 * moment.
 */
package com.calvaria.feat_course_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_dashboard.BR;
import com.calvaria.feat_course_dashboard.CourseDashboardIds;
import com.calvaria.feat_course_dashboard.R;
import com.calvaria.feat_course_dashboard.SearchBarListener;
import com.calvaria.feat_course_dashboard.click.PositionClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.image.SingleActionListener;

public class CourseDashboardBindingImpl extends CourseDashboardBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. Both loading_state includes sit inside the view at index 2
        // (contentLayout) and fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] loadingState = new String[]{"loading_state", "loading_state"};
        int[] includeLayout = new int[]{5, 6};
        int[] include_ids = new int[]{LayoutIds.loadingState, LayoutIds.loadingState};
        sIncludes.setIncludes(2, loadingState,
                includeLayout, include_ids);
        // Views found by id fill slots 7 to 10. Slots 1, 3 and 4 hold the views that carry bound
        // expressions, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CourseDashboardIds.contentScroll, 7);
        sViewsWithIds.put(CourseDashboardIds.emptyView, 8);
        sViewsWithIds.put(CourseDashboardIds.otherList, 9);
        sViewsWithIds.put(CourseDashboardIds.headerTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.LinearLayout contentLayout;

    @Nullable
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingStateBinding;

    @Nullable
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding detailLoadingStateBinding;

    // listeners
    private final android.view.View.OnClickListener retryClickListener;

    // Dirty flags
    private long mDirtyFlags = -1;
    public CourseDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CourseDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets: 10 headerTitle, 7 contentScroll, 3
        // summaryList, 1 retryButton, 4 detailList, 8 emptyView, 9 otherList. The zero means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.summaryList.setTag(null);
        this.retryButton.setTag(null);
        this.detailList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.loadingStateBinding = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[5];
        // Each include is registered as a contained binding. hasPendingBindings, invalidateAll and
        // executeBindings dereference both slots without checks, so the layout has to provide both
        // includes.
        setContainedBinding(this.loadingStateBinding);
        this.detailLoadingStateBinding = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[6];
        setContainedBinding(this.detailLoadingStateBinding);
        setRootTag(root);
        // listeners
        retryClickListener = new PositionClickListener(this, 1);
        // PositionClickListener wraps this binding as its callback with id 1, and onItemClick
        // ignores that id. invalidateAll then replaces the initial -1 with the full-refresh bit
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any set bit means a pass is due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings drives them.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        if (detailLoadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone matches every mask tested in executeBindings
                // (0x28, 0x30, 0x24, 0x21, 0x20), so one pass refreshes everything.
                mDirtyFlags = 0x20L;
        }
        loadingStateBinding.invalidateAll();
        detailLoadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setListener(@Nullable SearchBarListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. onItemClick reads the listener field at
            // click time, so a new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setDetailState(@Nullable Resource DetailState) {
        this.detailState = DetailState;
        synchronized(this) {
            // Bit 0x10 joins 0x20 in mask 0x30, which updates detailList visibility and the detail
            // include's state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detailState);
        super.requestRebind();
    }
    @Override
    public void setDetailItem(@Nullable SingleActionListener DetailItem) {
        this.detailItem = DetailItem;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x21, which hands the callback to the detail include.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailItem);
        super.requestRebind();
    }
    @Override
    public void setSummaryState(@Nullable Resource SummaryState) {
        this.summaryState = SummaryState;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x28. Example: a state with status SUCCESS sets the bit, so the
            // next pass computes true and passes it to setVisibleOrGone for summaryList. A null
            // state yields a null status, so false is passed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.summaryState);
        super.requestRebind();
    }
    @Override
    public void setSummaryItem(@Nullable SingleActionListener SummaryItem) {
        this.summaryItem = SummaryItem;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x24, which hands the callback to the summary include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.summaryItem);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final void onItemClick(int flag, android.view.View callbackArg0) {
        // localize variables for thread safety
        // listener
        com.calvaria.feat_course_dashboard.SearchBarListener listener = this.listener;
        // listener != null

        boolean listenerJavaLangObjectNull = (listener) != (null);



        // A click before setListener, or after it was set to null, does nothing.
        if (listenerJavaLangObjectNull) {

            listener.onSearchBarClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during this pass leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailItem
        com.calvaria.ui.image.SingleActionListener detailItem = this.detailItem;
        // summaryItem
        com.calvaria.ui.image.SingleActionListener summaryItem = this.summaryItem;
        // summaryState
        com.calvaria.model.state2.Resource summaryState = this.summaryState;
        // detailState
        com.calvaria.model.state2.Resource detailState = this.detailState;
        // (summaryState != null ? summaryState.getStatus() : null) == ResourceStatus.SUCCESS
        boolean summaryStateStatusSuccessStatusSuccess1 = false;
        // (detailState != null ? detailState.getStatus() : null) == ResourceStatus.SUCCESS
        boolean detailStateStatusSuccess = false;

        // The comparison is computed only when the summary state changed or on a full refresh.
        // Otherwise the matching apply block below is skipped as well, so the false default is
        // never used.
        if ((dirtyFlags & 0x28L) != 0) {
            summaryStateStatusSuccessStatusSuccess1 = (summaryState != null ? summaryState.getStatus() : null) == ResourceStatus.SUCCESS;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            detailStateStatusSuccess = (detailState != null ? detailState.getStatus() : null) == ResourceStatus.SUCCESS;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.summaryList, summaryStateStatusSuccessStatusSuccess1);
            this.loadingStateBinding.setState(summaryState);
        }
        // Runs only on a full refresh. The click listener and both include messages come from
        // fixed values, so a single setter never needs them reapplied.
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(R.string.summary_state_message));
            this.detailLoadingStateBinding.setMessage(getRoot().getResources().getString(R.string.detail_state_message));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.detailList, detailStateStatusSuccess);
            this.detailLoadingStateBinding.setState(detailState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.loadingStateBinding.setCallback(summaryItem);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.detailLoadingStateBinding.setCallback(detailItem);
        }
        // Runs the includes last so they pick up the state, message and callback set above in this
        // same pass.
        executeBindingsOn(loadingStateBinding);
        executeBindingsOn(detailLoadingStateBinding);
    }

    /**
     * With zero registered fields, no field change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((SearchBarListener) variable);
        }
        else if (BR.detailState == variableId) {
            setDetailState((Resource) variable);
        }
        else if (BR.detailItem == variableId) {
            setDetailItem((SingleActionListener) variable);
        }
        else if (BR.summaryState == variableId) {
            setSummaryState((Resource) variable);
        }
        else if (BR.summaryItem == variableId) {
            setSummaryItem((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
