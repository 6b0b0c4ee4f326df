/*
 * Binds the course search screen by mapping the layout's views and pushing changed variables into
 * the results list, the clear button and an included loading-state layout. Each setter stores its
 * value, sets a dirty bit under the object's lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose mask matches.
 * The constructor ends with invalidateAll, so the first pass binds everything. Clear-button clicks
 * reach onItemClick, which calls the course-type close listener if one is set.
 */
package com.calvaria.feat_course_search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_course_search.BindingIds;
import com.calvaria.feat_course_search.StringIds;
import com.calvaria.feat_course_search.ViewIds;
import com.calvaria.feat_course_search.ui.listener.IndexedClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class CourseSearchBindingImpl extends CourseSearchBinding implements IndexedClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 7 binding slots; view 2 holds the included loading_state layout, whose
        // binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            2, new String[] {"loading_state"},
            new int[] {4},
            new int[] {LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.searchInput, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final FrameLayout loadingContainer;
    private final StatefulItemBaseBinding loadingStateBinding;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /* dirty flags
        0x1L: filter
        0x2L: course type
        0x4L: search state
        0x8L: all (invalidateAll)
    */
    private long mDirtyFlags = -1L;
    public CourseSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root ConstraintLayout, 1 clear button, 2 loading container, 3 results list, 4
     * included loading binding, 5 toolbar, 6 search input.
     */
    private CourseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.resultsList.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.loadingStateBinding = (StatefulItemBaseBinding) bindings[4];
        // Ties the included loading binding to this one, so its pending changes are counted by
        // hasPendingBindings().
        setContainedBinding(this.loadingStateBinding);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate-all flag. executeBindings() tests it through the 0x9 and 0xc masks, so a full
            // rebind refreshes every dependent view.
            mDirtyFlags = 8L;
        }
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returning false means no observable field change triggers a rebind; the local field
        // count given to the superclass is 0, so none is registered.
        return false;
    }

    @Override
    public void setSearchState(Resource SearchState) {
        this.mSearchState = SearchState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.searchState);
        super.requestRebind();
    }
    @Override
    public void setFilter(SingleActionListener Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.filter);
        super.requestRebind();
    }
    @Override
    public void setCourseType(com.calvaria.feat_course_search.course_type.CourseTypeCloseListener CourseType) {
        this.mCourseType = CourseType;
        synchronized (this) {
            // Bit 2 is set, but no mask in executeBindings tests it, because the course-type
            // listener is read at click time in onItemClick rather than bound into a view.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.courseType);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SingleActionListener filter = mFilter;
        Resource searchState = mSearchState;
        // Example: after setFilter alone the flags are 0x1, so 0x1 & 0x9 = 1 and 0x1 & 0xc = 0,
        // and only the callback is rebound. After invalidateAll the flags are 0x8, and both masks
        // are non-zero.
        long dirtyFlagsFilter2 = dirtyFlags & 0x9L;
        long dirtyFlagsSearchState = dirtyFlags & 0xcL;
        // Resource.getStatus() == SUCCESS
        boolean searchStateStatus2 = false;

        // True only for a non-null state whose status is SUCCESS; a null state yields null, which
        // fails the comparison and leaves the results list gone.
        if (dirtyFlagsSearchState != 0
                && ((searchState != null) ? searchState.getStatus() : null) == ResourceStatus.SUCCESS) {
            searchStateStatus2 = true;
        }
        if (dirtyFlagsSearchState != 0) {
            BindingAdapters.setVisibleOrGone(this.resultsList, searchStateStatus2);
            this.loadingStateBinding.setState(searchState);
        }
        // The click listener and retry message never change, so they are set only on a full
        // rebind, not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(this.clickListener);
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(StringIds.gefl_error_retry));
        }
        if (dirtyFlagsFilter2 != 0) {
            this.loadingStateBinding.setCallback(filter);
        }
        ViewDataBinding.executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    public final void onItemClick(int arg0, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same value; if no listener
        // was set, the click does nothing.
        com.calvaria.feat_course_search.course_type.CourseTypeCloseListener courseType = mCourseType;
        boolean courseType1 = (courseType != null);

        if (courseType1) {
            courseType.onClose();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.searchState == variableId) {
            setSearchState((Resource) variable);
        }
        else if (BindingIds.filter == variableId) {
            setFilter((SingleActionListener) variable);
        }
        else if (BindingIds.courseType == variableId) {
            setCourseType((com.calvaria.feat_course_search.course_type.CourseTypeCloseListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
