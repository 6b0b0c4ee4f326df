/*
 * Binds the course filter screen. Six setters each store a variable, raise one bit in a dirty mask
 * and request a rebind; executeBindings later takes and clears that mask and updates only the
 * views whose bits are set. Two included loading-state layouts are owned as child bindings, so
 * invalidation, pending checks and rebinding all pass down to them. Clicks on the apply icon, sort
 * title and retry button each go through their own IndexedClickListener and meet in onItemClick,
 * which forwards them to the filters listener read at click time. setVariable lets the framework
 * set the same variables by BR id.
 */
package com.calvaria.feat_course_search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_course_search.BR;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersListener;
import com.calvaria.feat_course_search.ui.listener.IndexedClickListener;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

/**
 * The Filter View binding
 */
public class CourseSearchFilterBindingImpl extends CourseFilterBinding implements IndexedClickListener.Listener {

    /**
     * Both tables are built once per class and shared by every instance through mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 26 slots cover every view the binding tracks. Each include maps the loading_state
        // layout into a container view (slots 3 and 4) and stores its child binding in slot 6 or
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
                3,
                new String[] {"loading_state"},
                new int[] {6},
                new int[] {com.calvaria.ui.R.layout.loading_state});
        sIncludes.setIncludes(
                4,
                new String[] {"loading_state"},
                new int[] {7},
                new int[] {com.calvaria.ui.R.layout.loading_state});
        // Views found by resource id get slots 8 to 25. The lower slots are filled from views
        // tagged in the layout, and the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x, 8);
        sViewsWithIds.put(R.id.g, 9);
        sViewsWithIds.put(R.id.l, 10);
        sViewsWithIds.put(R.id.w, 11);
        sViewsWithIds.put(R.id.u, 12);
        sViewsWithIds.put(R.id.k, 13);
        sViewsWithIds.put(R.id.c, 14);
        sViewsWithIds.put(R.id.d, 15);
        sViewsWithIds.put(R.id.e, 16);
        sViewsWithIds.put(R.id.b, 17);
        sViewsWithIds.put(R.id.f, 18);
        sViewsWithIds.put(R.id.q, 19);
        sViewsWithIds.put(R.id.r, 20);
        sViewsWithIds.put(R.id.s, 21);
        sViewsWithIds.put(R.id.t, 22);
        sViewsWithIds.put(R.id.n, 23);
        sViewsWithIds.put(R.id.o, 24);
        sViewsWithIds.put(R.id.p, 25);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * the first bind. The bits are 0x1 filters, 0x2 sort option, 0x4 search state, 0x8 result
     * state, 0x10 filter option, 0x20 search filters and 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout root;
    /**
     * These are the child bindings for the two included loading_state layouts. This binding
     * invalidates, checks and executes them together with its own views.
     */
    private final StatefulItemBaseBinding loadingStateTop;
    private final StatefulItemBaseBinding loadingStateBottom;
    private final MaterialButton retryButton;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public CourseSearchFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the 26-slot array, which the private
        // constructor casts into typed fields; each cast needs the layout to put the matching view
        // type in that slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    private CourseSearchFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
         , (Barrier) bindings[17]
         , (ImageView) bindings[14]
         , (TextView) bindings[15]
         , (FrameLayout) bindings[3]
         , (RecyclerView) bindings[16]
         , (ImageView) bindings[18]
         , (NestedScrollView) bindings[9]
         , (ImageView) bindings[1]
         , (ImageView) bindings[13]
         , (ImageView) bindings[10]
         , (ImageView) bindings[23]
         , (TextView) bindings[24]
         , (FrameLayout) bindings[4]
         , (RecyclerView) bindings[25]
         , (ImageView) bindings[19]
         , (TextView) bindings[20]
         , (RecyclerView) bindings[21]
         , (ImageView) bindings[22]
         , (RecyclerView) bindings[12]
         , (TextView) bindings[2]
         , (TextView) bindings[11]
         , (Toolbar) bindings[8]
        );
        // Tags that were only used to find these views during mapping are cleared, so the views
        // keep no leftover tag.
        this.sortContainer.setTag(null);
        this.applyIcon.setTag(null);
        this.filterContainer.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingStateTop = (StatefulItemBaseBinding) bindings[6];
        // Linking each child with setContainedBinding routes a rebind requested by the child
        // through this binding.
        this.setContainedBinding(loadingStateTop);
        this.loadingStateBottom = (StatefulItemBaseBinding) bindings[7];
        this.setContainedBinding(loadingStateBottom);
        this.retryButton = (MaterialButton) bindings[5];
        this.retryButton.setTag(null);
        this.sortTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        // Schedules the first full bind. The listeners must already exist at this point because
        // the 0x40 pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x40 alone selects every block in executeBindings,
                // since each mask there includes it.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their views refresh on the same pass.
        loadingStateTop.invalidateAll();
        loadingStateBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if this mask or either child still has work; the lock covers
            // only the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStateTop.hasPendingBindings()) {
            return true;
        }
        if (loadingStateBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Data Setters

    @Override
    public void setFilters(CourseSearchFiltersListener value) {
        // Every setter follows the same pattern: store the value, set one bit under the lock,
        // notify observers of the BR id, and request a rebind. Bit 0x1 has no block in
        // executeBindings, because the listener is only read when a button is clicked.
        this.mFilters = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    @Override
    public void setSortOption(SingleActionListener value) {
        this.mSortOption = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.k);
        super.requestRebind();
    }
    @Override
    public void setSearchState(Resource value) {
        this.mSearchState = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.a);
        super.requestRebind();
    }
    @Override
    public void setResultState(Resource value) {
        this.mResultState = value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.j);
        super.requestRebind();
    }
    @Override
    public void setFilterOption(SingleActionListener value) {
        this.mFilterOption = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setSearchFilters(CourseSearch value) {
        this.mSearchFilters = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.n);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int type, View view) {

        // Cases 1, 2 and 3 match mCallback1, mCallback2 and mCallback3, which are attached to the
        // apply icon, the sort title and the retry button; any other number does nothing.
        switch (type) {
            case 1: {
                CourseSearchFiltersListener filters = this.mFilters;
                // filters != null
                boolean filtersJavaLangObjectNull = false;
                filtersJavaLangObjectNull = (filters) != (null);
                // A click that comes before setFilters, or after it was set to null, is ignored.
                if (filtersJavaLangObjectNull) {


                    filters.onCancel();
                }
                break;
            }
            case 2: {
                CourseSearchFiltersListener filters = this.mFilters;
                // filters != null
                boolean filtersJavaLangObjectNull = false;
                filtersJavaLangObjectNull = (filters) != (null);
                if (filtersJavaLangObjectNull) {


                    filters.onReset();
                }
                break;
            }
            case 3: {
                CourseSearchFiltersListener filters = this.mFilters;
                // The search filters are read at click time and passed on as they are, possibly
                // null; only the listener is null-checked.
                CourseSearch searchFilters = this.mSearchFilters;
                // filters != null
                boolean filtersJavaLangObjectNull = false;
                filtersJavaLangObjectNull = (filters) != (null);
                if (filtersJavaLangObjectNull) {


                    filters.onApply(searchFilters);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so setters called during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener sortOption = this.mSortOption;
        Resource discipline = this.mSearchState;
        Resource level = this.mResultState;
        SingleActionListener filterOption = this.mFilterOption;
        CourseSearch searchFilters = this.mSearchFilters;
        // text color of the sort title
        int sortTitleAndroidColorIcAndroidColorIcAndroidColorBasic = 0;
        // searchFilters.hasFilters()
        boolean searchFiltersHasFilters = false;

        // Runs when the search filters changed or on a full rebind. A null searchFilters counts as
        // having no filters, which picks color b instead of c.
        if ((dirtyFlags & 0x60L) != 0) {
                // read searchFilters.hasFilters()
                if (searchFilters != null) {
                searchFiltersHasFilters = searchFilters.hasFilters();
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(searchFiltersHasFilters) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // highlighted color while filters are set
                sortTitleAndroidColorIcAndroidColorIcAndroidColorBasic = getColorFromResource(sortTitle, searchFiltersHasFilters ? R.color.c : R.color.b);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This wiring is done only on a full rebind: a click on the apply icon cancels, a
            // click on the retry button applies, and both loading layouts get the same message
            // string.
            this.applyIcon.setOnClickListener(mCallback1);
            this.loadingStateTop.setMessage(getRoot().getResources().getString(R.string.d));
            this.loadingStateBottom.setMessage(getRoot().getResources().getString(R.string.d));
            this.retryButton.setOnClickListener(mCallback3);
        }

        // Example: setSearchState sets 0x4, so this block (0x44) runs and the top loading layout
        // gets the new state, while the 0x60 block is skipped because 0x4 & 0x60 is 0.
        if ((dirtyFlags & 0x44L) != 0) {

            this.loadingStateTop.setState(discipline);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The top layout's callback comes from filterOption and the bottom layout's from
            // sortOption, and each one follows its own bit.
            this.loadingStateTop.setCallback(filterOption);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.loadingStateBottom.setState(level);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.loadingStateBottom.setCallback(sortOption);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // This uses the same 0x60 condition as the color computation above, so the color and
            // the click state both come from one hasFilters result; a click here calls onReset
            // through mCallback2.
            this.sortTitle.setTextColor(sortTitleAndroidColorIcAndroidColorIcAndroidColorBasic);
            // clickable only while filters are set
            ViewBindingAdapter.setOnClick(this.sortTitle, mCallback2, searchFiltersHasFilters);
        }
        // The children are bound last, after they receive their new state and callbacks.
        // executeBindingsOn returns without work for a child that has nothing pending.
        ViewDataBinding.executeBindingsOn(this.loadingStateTop);
        ViewDataBinding.executeBindingsOn(this.loadingStateBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not own. A value of the wrong type for a known
        // id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.g == variableId) {
            setFilters((CourseSearchFiltersListener) variable);
        }
        else if (BR.k == variableId) {
            setSortOption((SingleActionListener) variable);
        }
        else if (BR.a == variableId) {
            setSearchState((Resource) variable);
        }
        else if (BR.j == variableId) {
            setResultState((Resource) variable);
        }
        else if (BR.b == variableId) {
            setFilterOption((SingleActionListener) variable);
        }
        else if (BR.n == variableId) {
            setSearchFilters((CourseSearch) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
