/*
 * Binds the results screen: it chooses whether the results list, a second button or the empty
 * state is shown from the Resource status and the item count, forwards the Resource and uiState to
 * an included loading-state layout, and routes two button clicks to SavedSearchesActions. Setters
 * store a value, raise its dirty bit and request a rebind; executeBindings snapshots and clears
 * the bits under the lock, derives visibility, then updates only the views whose inputs changed.
 * The included loadingState binding is invalidated, checked for pending work and executed together
 * with this one, so both stay in step.
 */
package com.calvaria.feat_job_searches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_searches.JobSearchesStringIds;
import com.calvaria.feat_job_searches.SearchBindings;
import com.calvaria.feat_job_searches.SearchIds;
import com.calvaria.feat_job_searches.listeners.ItemClickListener;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ResultsFullBinding extends ResultsBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

  static {
    // The frame at index 5 contains the loading_state_anims layout, whose binding lands in slot 9.
    INCLUDES.setIncludes(5, new String[] {"loading_state_anims"}, new int[] {9}, new int[] {LayoutIds.loading_state_anims});
  }
  private static final SparseIntArray VIEWS_ID_MAP = new SparseIntArray();
  static {
    // Views found by id rather than by binding tag; the numbers are their slots in the bindings
    // array, which has 15 entries.
    VIEWS_ID_MAP.put(SearchIds.headerViewFull, 6);
    VIEWS_ID_MAP.put(SearchIds.emptyViewFull, 7);
    VIEWS_ID_MAP.put(SearchIds.footerViewFull, 8);
    VIEWS_ID_MAP.put(SearchIds.statusTextFull, 10);
    VIEWS_ID_MAP.put(SearchIds.container, 11);
    VIEWS_ID_MAP.put(SearchIds.titleTextFull, 12);
    VIEWS_ID_MAP.put(SearchIds.subtitleTextFull, 13);
    VIEWS_ID_MAP.put(SearchIds.countTextFull, 14);
  }
  // views
  private final ConstraintLayout container2;
  private final MaterialButton retryButton2;
  private final ConstraintLayout emptyState;
  private final FrameLayout frame;
  private final StatefulScreenBaseBinding loadingState;
  // listeners
  private final View.OnClickListener retryClick;
  private final View.OnClickListener actionClick;

  public ResultsFullBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_ID_MAP));
  }
  private ResultsFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass fields take slots 11, 6, 8, 7, 2, 4, 12, 13, 14 and 10; the remaining slots
    // 0, 1, 3, 5 and 9 fill the private fields below.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[11]
        , (View) bindings[6]
        , (View) bindings[8]
        , (View) bindings[7]
        , (RecyclerView) bindings[2]
        , (MaterialButton) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        );
    this.container2 = (ConstraintLayout) bindings[0];
    this.container2.setTag(null);
    this.emptyState = (ConstraintLayout) bindings[3];
    this.emptyState.setTag(null);
    this.frame = (FrameLayout) bindings[5];
    this.frame.setTag(null);
    this.loadingState = (StatefulScreenBaseBinding) bindings[9];
    // Registers loadingState as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.loadingState);
    this.resultsList.setTag(null);
    this.retryButton.setTag(null);
    this.retryButton2 = (MaterialButton) bindings[1];
    this.retryButton2.setTag(null);
    setRootTag(root);
    // listeners
    retryClick = new ItemClickListener(this, 1);
    // Source ids 1 and 2 match the cases in onItemClick: 1 calls onStartNewSearch, 2 calls
    // onViewAll.
    actionClick = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too.
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit; every view update in executeBindings tests a mask that
        // includes it, so all views are refreshed.
        dirtyFlags = 0x10L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

    @Override
    public void setResult(Resource Result) {
        this.result = Result;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SearchBindings.resultFull);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SearchBindings.countFull);
        super.requestRebind();
    }
    @Override
    public void setUiState(SingleActionListener UiState) {
        this.uiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SearchBindings.uiStateFull);
        super.requestRebind();
    }
    @Override
    public void setSearchParams(SavedSearchesActions SearchParams) {
        this.searchParams = SearchParams;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Clicks read searchParams when they happen, so bit 0x1 triggers no view update.
        notifyPropertyChanged(SearchBindings.searchItem);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Both cases copy searchParams first; a null value makes the click a no-op.
    switch(sourceId) {
        case 1: {
                // localize variables for thread safety
                SavedSearchesActions searchParams = this.searchParams;
                if (searchParams != null) {
                    searchParams.onStartNewSearch();
                }
                break;
            }
        case 2: {
                SavedSearchesActions searchParams = this.searchParams;
                if (searchParams != null) {
                    searchParams.onViewAll();
                }
                break;
            }
    }
}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.count;
        SingleActionListener uiState = this.uiState;
        Resource result = this.result;
        boolean statusSuccess = false;
        boolean countZeroOnSuccess = true;
        boolean resultsVisible;
        boolean emptyStateVisible;

        // 0x1a covers count (0x2), result (0x8) and full rebind (0x10); uiState (0x4) does not
        // affect visibility. The status outcome is recorded as extra bits: 0x40 and 0x100 for
        // SUCCESS, 0x20 and 0x80 otherwise, including for a null result.
        if ((dirtyFlags & 0x1aL) != 0) {
            statusSuccess = (result != null ? result.getStatus() : null) == ResourceStatus.SUCCESS;
            if (statusSuccess) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        // Example: SUCCESS with count 3 gives resultsVisible true and countZeroOnSuccess false;
        // SUCCESS with count 0 leaves countZeroOnSuccess true, so the empty state shows; a null
        // count unboxes to 0. When the status is not SUCCESS neither 0x40 nor 0x100 is set, so
        // both end false.
        if ((dirtyFlags & 0x140L) != 0) {
            int countValue = ViewDataBinding.safeUnbox(count);
            resultsVisible = (dirtyFlags & 0x40L) != 0 && countValue != 0;
            if ((dirtyFlags & 0x100L) == 0 || countValue != 0) {
                countZeroOnSuccess = false;
            }
        } else {
            resultsVisible = false;
            countZeroOnSuccess = false;
        }
        // on success the list shows when there are items, the empty state when there are none
        long visibilityFlags = dirtyFlags & 0x1aL;
        if (visibilityFlags != 0) {
            if (!statusSuccess) {
                resultsVisible = false;
            }
            emptyStateVisible = statusSuccess ? countZeroOnSuccess : false;
        } else {
            emptyStateVisible = false;
            resultsVisible = false;
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.resultsList, resultsVisible);
            // The second button shares the list's visibility, so it appears only when there are
            // results.
            BindingAdapters.setVisibleOrGone(this.retryButton2, resultsVisible);
            BindingAdapters.setVisibleOrGone(this.emptyState, emptyStateVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.retryButton2.setOnClickListener(retryClick);
            // The listeners and the loading message do not depend on any variable, so they are set
            // only on a full rebind.
            this.loadingState.setMessage(getRoot().getResources().getString(JobSearchesStringIds.deleteSuccessMessage));
            this.retryButton.setOnClickListener(actionClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only the included layout receives uiState and result; each is pushed when its own
            // bit or the full-rebind bit is set.
            this.loadingState.setCallback(uiState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingState.setState(result);
        }
        // Runs the included layout's pending bindings now so it updates in the same pass.
        ViewDataBinding.executeBindingsOn(loadingState);
    }
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter so the dirty bit and rebind request happen; other ids
        // return false.
        if (SearchBindings.resultFull == variableId) {
            setResult((Resource) variable);
        }
        else if (SearchBindings.countFull == variableId) {
            setCount((Integer) variable);
        }
        else if (SearchBindings.uiStateFull == variableId) {
            setUiState((SingleActionListener) variable);
        }
        else if (SearchBindings.searchItem == variableId) {
            setSearchParams((SavedSearchesActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
