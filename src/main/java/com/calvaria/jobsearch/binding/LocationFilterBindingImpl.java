/*
 * Binds a location filter screen in which six variables (location callbacks, limit, view state,
 * result, query and expanded) drive view visibility, the query text and three click targets. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Text
 * typed into the query field flows back through queryCallback into setQuery. Taps on the clear
 * icon, current-location row and search row reach onItemClick, which forwards them to the location
 * callbacks when those are set.
 */
package com.calvaria.jobsearch.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.R;

public class LocationFilterBindingImpl extends LocationFilterBinding implements com.calvaria.jobsearch.ui.listener.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        // Maps each view id to its slot in the 19-entry array that mapBindings fills; slots 0 to
        // 10 are not in this table, and the private constructor reads views from all slots by
        // these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.current_location_icon, 12);
        sViewsWithIds.put(R.id.current_location_text, 13);
        sViewsWithIds.put(R.id.current_location_arrow, 14);
        sViewsWithIds.put(R.id.search_icon, 15);
        sViewsWithIds.put(R.id.search_text, 16);
        sViewsWithIds.put(R.id.limit_icon, 17);
        sViewsWithIds.put(R.id.selected_locations_list, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout limitLayout;
    @NonNull
    private final android.widget.TextView loadingText;
    @NonNull
    private final android.widget.LinearLayout loadingLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout useCurrentLocationLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout openSearchLayout;
    /**
     * Two-way binding for the query field: on a text change it reads the field's current text and
     * feeds it into the query variable.
     */
    private InverseBindingListener queryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of query
            //         is setQuery(newQueryValue)
            String newQueryValue = TextViewBindingAdapter.getTextString(queryInput);
            // query
            String data_query = query;
            // binding != null
            boolean bindingNotNull = false;



            bindingNotNull = (LocationFilterBindingImpl.this) != (null);
            if (bindingNotNull) {




                // Going through the setter rather than writing the field sets the query dirty bit
                // and sends the property-change notification along with the new text.
                LocationFilterBindingImpl.this.setQuery(((java.lang.String) (newQueryValue)));
            }
        }
    };
    // listeners
    private final android.view.View.OnClickListener mboundView10;
    private final android.view.View.OnClickListener mboundView16;
    private final android.view.View.OnClickListener mboundView7;

    /**
     * mapBindings walks the root view tree into a 19-slot array, and the private constructor then
     * takes each view from its slot.
     */
    public LocationFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LocationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the parent's parameter order; a wrong slot throws
        // ClassCastException or binds the wrong view. The local field count is 0, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the tag on each view captured from the array, then setRootTag records this
        // binding on the root view.
        this.clearIcon.setTag(null);
        this.sortIcon.setTag(null);
        this.queryInput.setTag(null);
        this.suggestionList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.limitLayout = (android.widget.LinearLayout) bindings[10];
        this.limitLayout.setTag(null);
        this.loadingText = (android.widget.TextView) bindings[3];
        this.loadingText.setTag(null);
        this.loadingLayout = (android.widget.LinearLayout) bindings[4];
        this.loadingLayout.setTag(null);
        this.useCurrentLocationLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.useCurrentLocationLayout.setTag(null);
        this.openSearchLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.openSearchLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView10 = new com.calvaria.jobsearch.ui.listener.PositionClickListener(this, 2);
        mboundView16 = new com.calvaria.jobsearch.ui.listener.PositionClickListener(this, 3);
        mboundView7 = new com.calvaria.jobsearch.ui.listener.PositionClickListener(this, 1);
        // Marks everything dirty, so the first binding pass attaches the listeners, the text
        // watcher and the loading string and computes every visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is, a setter or invalidateAll has run since the
        // last binding pass.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because every block in executeBindings has
            // the 0x40 bit in its mask.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setResult(@Nullable com.calvaria.model.state2.Resource Result) {
        // Every setter follows the same order: store the value, OR its own bit into mDirtyFlags
        // under the lock, notify observers, then request a rebind; setting the bit before the
        // request ensures the next pass sees it. Result uses bit 0x8.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.result);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable com.calvaria.jobsearch.location.LocationActivityCallbacks Location) {
        // The value goes into locationItem, which onItemClick reads at click time; bit 0x1 is in
        // none of the masks in executeBindings, so setting it changes no view.
        this.locationItem = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.location);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // Bit 0x20 only affects the visibility of the sort icon and the search row.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable com.calvaria.model.state2.Resource viewState) {
        // Bit 0x4 only affects the suggestion list and the loading layout.
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable java.lang.String query) {
        // Bit 0x10 affects the query text and the limit and content layouts.
        this.query = query;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.query);
        super.requestRebind();
    }

    @Override
    public void setLimit(@Nullable java.lang.Integer limit) {
        // Bit 0x2 only affects the limit layout, through the 0x5a mask.
        this.limit = limit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.limit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step, so a concurrent setter either
        // lands in this snapshot or leaves its bit for the next pass; the variables are then
        // copied to locals so the whole pass works on one set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field-default values
        java.lang.Integer limit = this.limit;
        com.calvaria.model.state2.Resource viewState = this.viewState;
        com.calvaria.model.state2.Resource result = this.result;
        java.lang.String query = this.query;
        java.lang.Boolean expanded = this.expanded;
        // statuses
        com.calvaria.model.state2.ResourceStatus viewStateStatus = null;
        com.calvaria.model.state2.ResourceStatus resultStatus = null;
        // flags
        boolean viewStateStatusToLoading = false;
        boolean viewStateStatusToSuccess = false;
        boolean resultStatusToLoading = false;
        boolean isQueryEmpty = false;
        boolean isExpanded = false;
        boolean isResultStatusToNotLoading = false;
        boolean limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0 = false;
        boolean isQueryEmpty_limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0 = false;
        boolean isQueryEmptyLimitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0ResultStatusToNotLoading = false;
        boolean isQueryEmptyResultStatusToNotLoading = false;
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // read viewState.status
            if (viewState != null) {
                // read viewState.status
                viewStateStatus = viewState.getStatus();
            }


            // read viewState.status == ResourceStatus.LOADING
            viewStateStatusToLoading = (viewStateStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);
            // read viewState.status == ResourceStatus.SUCCESS
            viewStateStatusToSuccess = (viewStateStatus) == (com.calvaria.model.state2.ResourceStatus.SUCCESS);
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            // read result.status
            if (result != null) {
                // read result.status
                resultStatus = result.getStatus();
            }


            // read result.status != ResourceStatus.LOADING
            isResultStatusToNotLoading = (resultStatus) != (com.calvaria.model.state2.ResourceStatus.LOADING);
            // read result.status == ResourceStatus.LOADING
            resultStatusToLoading = (resultStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);
        }
        // batch finished
        if ((dirtyFlags & 0x5aL) != 0) {
            // read TextUtils.isEmpty(query)
            isQueryEmpty = TextUtils.isEmpty(query);
            // Records the outcome of the empty-query test as derived bit 0x400 or 0x200; only
            // 0x400 unlocks the limit check below, so limit is read only when the query is empty.
            if ((dirtyFlags & 0x5aL) != 0) {
                if (isQueryEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The second pair, 0x1000 or 0x800, is set only when query, result or a full
            // invalidate is pending, the inputs of the content layout; a change to limit alone
            // sets neither.
            if ((dirtyFlags & 0x58L) != 0) {
                if (isQueryEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // safeUnbox turns a null expanded into false, so the views tied to it stay hidden until
        // expanded is set to true.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ViewDataBinding.safeUnbox(expanded)
            isExpanded = ViewDataBinding.safeUnbox(expanded);
        }
        // safeUnbox makes a null limit 0: a limit of 5 gives true, while null or 0 gives false and
        // so hides the limit layout.
        if ((dirtyFlags & 0x400L) != 0) {
            // read ViewDataBinding.safeUnbox(limit) != 0
            limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0 = ViewDataBinding.safeUnbox(limit) != 0;
        }

        // A change to query alone skips the 0x48 block and leaves isResultStatusToNotLoading at
        // its default of false, so the status is fetched here; otherwise clearing the query would
        // leave the content layout hidden.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (result != null) {
                // read result.status
                resultStatus = result.getStatus();
            }
            // read result.status != ResourceStatus.LOADING
            isResultStatusToNotLoading = (resultStatus) != (com.calvaria.model.state2.ResourceStatus.LOADING);
        }
        // A non-empty query gives false without consulting limit; the combined result is recorded
        // as derived bit 0x100 or 0x80.
        if ((dirtyFlags & 0x5aL) != 0) {
            // read TextUtils.isEmpty(query) ? limit != 0 : false
            isQueryEmpty_limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0 = (isQueryEmpty) ? (limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0) : (false);
            if ((dirtyFlags & 0x5aL) != 0) {
                if (isQueryEmpty_limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The content layout shows only for an empty query with a result that is not loading:
        // query "" with status SUCCESS gives true, while query "a" gives false whatever the
        // status.
        if ((dirtyFlags & 0x58L) != 0) {
            // read TextUtils.isEmpty(query) ? result.status != ResourceStatus.LOADING : false
            isQueryEmptyResultStatusToNotLoading = (isQueryEmpty) ? (isResultStatusToNotLoading) : (false);
        }
        // A change to limit alone matches neither 0x48 nor 0x58, so this is the only place that
        // fetches the result status before the final combination.
        if ((dirtyFlags & 0x100L) != 0) {

                // read result.status != ResourceStatus.LOADING
                isResultStatusToNotLoading = ((result != null) ? result.getStatus() : resultStatus) != (com.calvaria.model.state2.ResourceStatus.LOADING);
        }
        // The limit layout needs all three conditions: query "", limit 3 and status SUCCESS make
        // it visible, while the same values with status LOADING hide it.
        if ((dirtyFlags & 0x5aL) != 0) {
            // read TextUtils.isEmpty(query) && limit != 0 ? result.status != ResourceStatus.LOADING : false
            isQueryEmptyLimitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0ResultStatusToNotLoading = (isQueryEmpty_limitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0) ? (isResultStatusToNotLoading) : (false);
        }
        // Runs only after a full invalidate, so the listeners, the text watcher and the fixed
        // loading string are attached once rather than on every variable change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clearIcon.setOnClickListener(mboundView7);
            // Only the inverse-binding listener is supplied; the three text-change hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, queryCallback);
            @NonNull String loadingTextAndroidStringLoadingHotspots = loadingText.getResources().getString(R.string.loading_hotspots);
            TextViewBindingAdapter.setText(this.loadingText, loadingTextAndroidStringLoadingHotspots);
            this.useCurrentLocationLayout.setOnClickListener(mboundView10);
            this.openSearchLayout.setOnClickListener(mboundView16);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The sort icon and the search row share the expanded flag, so they appear and
            // disappear together.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.sortIcon, isExpanded);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.openSearchLayout, isExpanded);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.queryInput, query);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Opposite tests on the same status: the loading text shows while the result loads and
            // the query field shows otherwise, including when the result is null.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.queryInput, isResultStatusToNotLoading);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingText, resultStatusToLoading);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // With a null view state, or any status other than LOADING or SUCCESS, both the list
            // and the loading layout are hidden.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.suggestionList, viewStateStatusToSuccess);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingLayout, viewStateStatusToLoading);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.limitLayout, isQueryEmptyLimitNullJavaLangIntegerNullJavaLangIntegerCodeMagicNumber0ResultStatusToNotLoading);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.contentLayout, isQueryEmptyResultStatusToNotLoading);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull1 = false;
        // data
        com.calvaria.jobsearch.location.LocationActivityCallbacks data = locationItem;
        // data != null
        boolean dataJavaLangObjectNull2 = false;


        // Position 1 closes, 2 uses the current location and 3 opens the location search; with no
        // location callbacks set the click does nothing, and any other position is ignored.
        switch(position) {
            case 2: {
                // data != null

                dataJavaLangObjectNull1 = (data) != (null);
                if (dataJavaLangObjectNull1) {




                    data.onUseCurrentLocation();
                }
                break;
            }
            case 3: {
                // data != null

                dataJavaLangObjectNull2 = (data) != (null);
                if (dataJavaLangObjectNull2) {




                    data.onOpenLocationSearch();
                }
                break;
            }
            case 1: {
                // data != null

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): limit
        flag 2 (0x4L): viewState
        flag 3 (0x8L): result
        flag 4 (0x10L): query
        flag 5 (0x20L): expanded
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): TextUtils.isEmpty(query) && limit != 0 is false
        flag 8 (0x100L): TextUtils.isEmpty(query) && limit != 0
        flag 9 (0x200L): TextUtils.isEmpty(query) is false
        flag 10 (0x400L): TextUtils.isEmpty(query)
        flag 11 (0x800L): TextUtils.isEmpty(query) is false
        flag 12 (0x1000L): TextUtils.isEmpty(query)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable to its setter by id and returns false for an id this layout does not
        // handle, so the caller can tell the value was not applied; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.result == variableId) {
            setResult((com.calvaria.model.state2.Resource) variable);
        }
        else if (BindingVariables.location == variableId) {
            setLocation((com.calvaria.jobsearch.location.LocationActivityCallbacks) variable);
        }
        else if (BindingVariables.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BindingVariables.viewState == variableId) {
            setViewState((com.calvaria.model.state2.Resource) variable);
        }
        else if (BindingVariables.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (BindingVariables.limit == variableId) {
            setLimit((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
