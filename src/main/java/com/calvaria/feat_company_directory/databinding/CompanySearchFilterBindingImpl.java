/*
 * Data binding for a company search screen that turns six variables into view visibility and into
 * state on an included loading-state layout. Each setter stores its value, sets its bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. The category resource's status
 * decides whether the results list, search view, container and empty-results view are shown.
 * Clicking the container calls the presenter's onRetry.
 */
package com.calvaria.feat_company_directory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.calvaria.feat_company_directory.BR;
import com.calvaria.feat_company_directory.CompanyDirectoryEvents;
import com.calvaria.feat_company_directory.click.item.ItemClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class CompanySearchFilterBindingImpl extends CompanySearchBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots; slot 4 hosts the included loading_state_anims layout, whose binding is
        // stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"loading_state_anims"},
            new int[] {7},
            new int[] {com.calvaria.ui.R.layout.loading_state_anims});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final StatefulScreenBaseBinding mboundView7;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback3;
    // dirty flag bits: 0x1 presenter, 0x2 category, 0x4 placeholderRes, 0x8 resultCount,
    // 0x10 adapter, 0x20 searchQuery, 0x40 invalidate all,
    // 0x80 category status is not SUCCESS, 0x100 category status is SUCCESS
    private long mDirtyFlags = -1L;

    public CompanySearchFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views collected by mapBindings by slot index: 3 is the results list, 6 the search
     * view, 1 the container, 0 the root, 2 the placeholder image, 4 and 5 layouts, and 7 the
     * included binding.
     */
    private CompanySearchFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (FloatingSearchView) bindings[6]
            , (LinearLayout) bindings[1]
            );
        this.resultsList.setTag(null);
        this.searchView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (StatefulScreenBaseBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit, which every mask in executeBindings includes, so the next
     * pass refreshes everything; the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either this binding or the included one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Like every setter below, this stores the value, marks its dirty bit, notifies observers of
     * the property and requests a rebind; the views change only in executeBindings.
     */
    @Override
    public void setPlaceholderRes(@Nullable Integer PlaceholderRes) {
        this.placeholderRes = PlaceholderRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeholderRes);
        super.requestRebind();
    }
    @Override
    public void setSearchQuery(@Nullable String SearchQuery) {
        this.searchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchQuery);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable Resource Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable SingleActionListener Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CompanyDirectoryEvents Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setResultCount(@Nullable Integer ResultCount) {
        this.resultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resultCount);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields; the field count passed to the
     * superclass constructor is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter called during the pass marks a
     * new pass and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource category = this.category;
        ResourceStatus categoryStatus = null;
        Integer placeholderRes = this.placeholderRes;
        Integer resultCount = this.resultCount;
        SingleActionListener adapter = this.adapter;
        String searchQuery = this.searchQuery;
        boolean categoryNotError;
        boolean categorySuccess;

        // 0x4a covers category, result count and invalidate-all, the inputs of the status-based
        // values. The branch taken is recorded as bit 0x100 for SUCCESS or 0x80 otherwise, so the
        // result count is read only once the category has loaded. A null category leaves the
        // status null, which counts as neither ERROR nor SUCCESS.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (category != null) {
                // read category.status
                categoryStatus = category.getStatus();
            }
            // read category.status != ERROR
            categoryNotError = (dirtyFlags & 0x42L) != 0 && categoryStatus != ResourceStatus.ERROR;
            // read category.status == SUCCESS
            categorySuccess = categoryStatus == ResourceStatus.SUCCESS;
            if (categorySuccess) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        else {
            categorySuccess = false;
            categoryNotError = false;
        }

        // read safeUnbox(placeholderRes) != 0
        boolean placeholderVisible = (dirtyFlags & 0x44L) != 0 && ViewDataBinding.safeUnbox(placeholderRes) != 0;
        // read safeUnbox(resultCount) == 0, only needed when the category is loaded
        boolean noResults = (dirtyFlags & 0x100L) != 0 && ViewDataBinding.safeUnbox(resultCount) == 0;
        // && binds tighter than ?:, so the empty view shows only when the status is SUCCESS and
        // the count is 0, and a null count unboxes to 0. Example: status SUCCESS with resultCount
        // null shows the empty view.
        boolean emptyVisible = (dirtyFlags & 0x4aL) != 0 && categorySuccess ? noResults : false;

        // With status LOADING the results list is hidden while the search view and container stay
        // visible. With ERROR all three are hidden and the resource goes only to the included
        // state layout.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setVisibleOrGone(this.resultsList, categorySuccess);
            BindingAdapters.setVisibleOrGone(this.searchView, categoryNotError);
            BindingAdapters.setVisibleOrGone(this.container, categoryNotError);
            this.mboundView7.setState(category);
        }
        // The click listener is attached only on a full invalidation, since it never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback3);
        }
        // A null or 0 placeholder resource hides the image.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView2, placeholderVisible);
        }
        // The adapter goes to the included layout's callback, and the search query below becomes
        // its message text.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView7.setCallback(adapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView7.setMessage(searchQuery);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView5, emptyVisible);
        }
        // Runs the included binding's pending updates after its variables were set above.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    // callback impl for ItemClickListener
    @Override
    public final void onItemClick(int arg0, View arg1) {
        // presenter
        CompanyDirectoryEvents presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Both arguments are ignored. Any click routed through mCallback3 triggers a retry when a
        // presenter is set and does nothing otherwise.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRetry();
        }
    }

    /**
     * Dispatches by BR id and returns false for an unknown id; a value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.placeholderRes == variableId) {
            setPlaceholderRes((Integer) variable);
        }
        else if (BR.searchQuery == variableId) {
            setSearchQuery((String) variable);
        }
        else if (BR.category == variableId) {
            setCategory((Resource) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((SingleActionListener) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((CompanyDirectoryEvents) variable);
        }
        else if (BR.resultCount == variableId) {
            setResultCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
