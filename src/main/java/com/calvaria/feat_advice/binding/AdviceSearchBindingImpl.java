/*
 * Binds the advice search layout using a dirty-bit scheme: each setter marks its bit and requests
 * a rebind, and executeBindings turns the marked bits into view updates. The load status and page
 * number together choose whether the results list or the empty view gets a true visibility flag.
 * The filter decides the visibility of the input and one image view, and also what the title says.
 * Edited text flows back into searchText through an inverse listener. Two click listeners route to
 * the handler's onStart and onStop, and one included loading-state binding receives the load
 * state.
 */
package com.calvaria.feat_advice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_advice.BR;
import com.calvaria.feat_advice.ResourceIds;
import com.calvaria.feat_advice.StringIds;
import com.calvaria.feat_advice.click.PositionClickListener;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;

public class AdviceSearchBindingImpl extends AdviceSearchBinding implements PositionClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the view in slot 5 holds a loading_state include whose binding lands in slot
        // 8, and slot 9 is the toolbar, located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[] {"loading_state"},
            new int[] {8},
            new int[] {LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 9);
    }
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.ImageView mboundView6;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView8;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView2;
    /**
     * mCallback21 (id 1) goes on searchIcon and mCallback20 (id 2) goes on mboundView6;
     * onItemClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback21;
    // writes the edited text back into searchText
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Stores the view's current text through setSearchText, which sets bit 0x10 and
                // schedules a rebind that writes the same text back to the input.
                // TextViewBindingAdapter.setText leaves a view alone when its text already
                // matches, so this round trip settles.
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
                AdviceSearchBindingImpl binding = AdviceSearchBindingImpl.this;
                java.lang.String bindingSearchText = binding.searchText;
                if (binding != null) {
                    binding.setSearchText(callbackArg_0);
                }
            }
        };

    // one bit per variable, 0x80 forces a full rebind
    private long mDirtyFlags = -1L;
    
    public AdviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 10 slots, and the private constructor then unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        this.searchContainer.setTag(null);
        this.searchResults.setTag(null);
        this.searchIcon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[4];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[5];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[8];
        // Registers the included binding as a child, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.mboundView8);
        this.mboundView5 = (android.widget.LinearLayout) bindings[7];
        this.mboundView5.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        mCallback20 = new PositionClickListener(this, 2);
        mCallback21 = new PositionClickListener(this, 1);
        // Schedules the first full pass, which installs the listeners, the text watcher and the
        // loading message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that tests a variable bit also includes 0x80, so this single bit
                // makes all groups run.
                mDirtyFlags = 0x80L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The bits are 0x1 handler, 0x2 load state, 0x4 page, 0x8 filter, 0x10 text, 0x20 state and
     * 0x40 view model. The handler bit is never tested in executeBindings, because onItemClick
     * reads the handler at click time.
     */
    @Override
    public void setSearchText(java.lang.String SearchText) {
        this.searchText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchText);
        super.requestRebind();
    }
    @Override
    public void setSearchHandler(com.calvaria.feat_advice.search.AdviceSearchCallback SearchHandler) {
        this.searchHandler = SearchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setSearchState(com.calvaria.model.advice.AdviceCategory SearchState) {
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchState);
        super.requestRebind();
    }
    @Override
    public void setSearchFilter(com.calvaria.model.advice.AdviceListType SearchFilter) {
        this.searchFilter = SearchFilter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchFilter);
        super.requestRebind();
    }
    @Override
    public void setSearchPage(java.lang.Integer SearchPage) {
        this.searchPage = SearchPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchPage);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(com.calvaria.ui.image.SingleActionListener SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSearchLoadState(com.calvaria.model.state2.Resource SearchLoadState) {
        this.searchLoadState = SearchLoadState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchLoadState);
        super.requestRebind();
    }

    /**
     * Id 1 comes from the search icon and calls onStart; id 2 comes from mboundView6 and calls
     * onStop. A null handler, or any other id, does nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        // localize variables for thread safety
        com.calvaria.feat_advice.search.AdviceSearchCallback handler = searchHandler;
        if (handler != null) {
            switch(id) {
                case 1: {
                    handler.onStart();
                    break;
                }
                case 2: {
                    handler.onStop();
                    break;
                }
            }
        }
    }

    /**
     * Besides the variable bits, this pass adds derived bits to its local copy of the flags, from
     * the load status and from the filter, and later steps test those bits. They never reach
     * mDirtyFlags, which was already cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calvaria.model.state2.Resource searchLoadState = this.searchLoadState;
        java.lang.Integer searchPage = this.searchPage;
        com.calvaria.model.advice.AdviceListType searchFilter = this.searchFilter;
        java.lang.String searchText = this.searchText;
        com.calvaria.model.advice.AdviceCategory searchState = this.searchState;
        com.calvaria.ui.image.SingleActionListener viewModel = searchViewModel;
        com.calvaria.model.state2.ResourceStatus searchLoadStateStatus = null;
        boolean searchLoadStateStatusSUCCESS = false;
        boolean searchFilterJobSearchFilterSEARCH = false;
        boolean emptyPageVisible = false;
        boolean resultsPageVisible = false;
        java.lang.String searchStateCategoryText = null;
        boolean emptyViewVisible = false;
        boolean resultsVisible = false;

        // Runs when the load state, the page or a full rebind is dirty, because visibility depends
        // on both the status and the page.
        if ((dirtyFlags & 0x86L) != 0) {
                if (searchLoadState != null) {
                    searchLoadStateStatus = searchLoadState.getStatus();
                }
                searchLoadStateStatusSUCCESS = (searchLoadStateStatus) == (com.calvaria.model.state2.ResourceStatus.SUCCESS);
            // 0x800 and 0x2000 mark a successful load, 0x400 and 0x1000 any other state
            if(searchLoadStateStatusSUCCESS) {
                    dirtyFlags |= 0x800L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L | 0x1000L;
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            searchFilterJobSearchFilterSEARCH = (searchFilter) == (com.calvaria.model.advice.AdviceListType.SEARCH);
            // 0x200 marks the SEARCH filter, and 0x100 marks any other filter, null included.
            if(searchFilterJobSearchFilterSEARCH) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Example: SUCCESS with page 0 sets 0x2000, so emptyPageVisible is true and
        // resultsPageVisible is false; page 3 gives the reverse. Without success neither bit is
        // set, so both stay false. A null page unboxes to 0.
        if ((dirtyFlags & 0x2800L) != 0) {
            int searchPageInt = ViewDataBinding.safeUnbox(searchPage);
            emptyPageVisible = (dirtyFlags & 0x2000L) != 0 && searchPageInt == 0;
            resultsPageVisible = (dirtyFlags & 0x800L) != 0 && searchPageInt != 0;
        }
        // The category text is read only for a non-SEARCH filter; with a null state the title
        // stays null.
        if ((dirtyFlags & 0x100L) != 0 && searchState != null) {
            searchStateCategoryText = searchState.getCategoryText();
        }
        // For SEARCH, the fixed search title string replaces the text. When none of the filter,
        // state or full-rebind bits is dirty the text becomes null, but then the title is not
        // written below.
        if ((dirtyFlags & 0xa8L) != 0) {
            if (searchFilterJobSearchFilterSEARCH) {
                searchStateCategoryText = mboundView2.getResources().getString(StringIds.searchTitle);
            }
        } else {
            searchStateCategoryText = null;
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Both flags are false unless the load succeeded, so a loading or failed state passes
            // false to both the list and mboundView5.
            emptyViewVisible = searchLoadStateStatusSUCCESS ? emptyPageVisible : false;
            resultsVisible = searchLoadStateStatusSUCCESS ? resultsPageVisible : false;
        }

        if ((dirtyFlags & 0x86L) != 0) {
            BindingAdapters.setVisibleOrGone(this.searchResults, resultsVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView5, emptyViewVisible);
        }
        // The click listeners, the loading message and the text watcher are installed only on a
        // full rebind; the watcher is what feeds edits back through
        // searchInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x80L) != 0) {
            this.searchIcon.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback20);
            this.mboundView8.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, searchStateCategoryText);
        }
        // mboundView6 and the input both receive the SEARCH flag. mboundView6 also receives the
        // text check in the next group, which runs after this one when both groups are dirty.
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView6, searchFilterJobSearchFilterSEARCH);
            BindingAdapters.setVisibleOrGone(this.searchInput, searchFilterJobSearchFilterSEARCH);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView6, searchText);
            // After an edit, searchText is the value just read from the input, so setText finds no
            // change.
            TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView8.setCallback(viewModel);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The included binding receives the raw load state, null included.
            this.mboundView8.setState(searchLoadState);
        }
        // Flushes the included binding, so its state, callback and message take effect in this
        // pass.
        executeBindingsOn(mboundView8);
    }

    /**
     * The constructor registers no observable fields (a count of 0), so there is no change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps BR ids to setters and returns false for unknown ids. BR.handler and BR.viewModel reach
     * setSearchHandler and setSearchViewModel, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchText == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else if (BR.handler == variableId) {
            setSearchHandler((com.calvaria.feat_advice.search.AdviceSearchCallback) variable);
        }
        else if (BR.searchState == variableId) {
            setSearchState((com.calvaria.model.advice.AdviceCategory) variable);
        }
        else if (BR.searchFilter == variableId) {
            setSearchFilter((com.calvaria.model.advice.AdviceListType) variable);
        }
        else if (BR.searchPage == variableId) {
            setSearchPage((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setSearchViewModel((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.searchLoadState == variableId) {
            setSearchLoadState((com.calvaria.model.state2.Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
