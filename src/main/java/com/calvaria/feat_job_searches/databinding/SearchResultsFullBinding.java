/*
 * Binds the search results screen: the Resource status and the item count decide whether the
 * results list or the empty state is shown, the Resource and uiState go to an included
 * loading-state layout, and the retry button calls onViewAllClick on searchItem. Setters store the
 * value, set a dirty bit and request a rebind; executeBindings takes and clears the bits under the
 * lock, derives visibility and touches only views whose inputs changed. The included binding is
 * invalidated, checked for pending work and executed along with this one.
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
import com.calvaria.feat_job_searches.view.OnViewAllListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class SearchResultsFullBinding extends SearchResultsBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);

  static {
    // The frame at slot 1 holds loading_state_anims, bound into slot 8 of the 13-slot array.
    INCLUDES.setIncludes(1, new String[] {"loading_state_anims"}, new int[] {8}, new int[] {LayoutIds.loading_state_anims});
  }
  private static final SparseIntArray VIEWS_ID_MAP = new SparseIntArray();
  static {
    // Views located by id, mapped to their slots in the bindings array.
    VIEWS_ID_MAP.put(SearchIds.emptyView, 5);
    VIEWS_ID_MAP.put(SearchIds.footerView, 6);
    VIEWS_ID_MAP.put(SearchIds.headerView, 7);
    VIEWS_ID_MAP.put(SearchIds.statusText, 9);
    VIEWS_ID_MAP.put(SearchIds.titleText, 10);
    VIEWS_ID_MAP.put(SearchIds.subtitleText, 11);
    VIEWS_ID_MAP.put(SearchIds.countText, 12);
  }
  // views
  private final ConstraintLayout container;
  private final FrameLayout frame;
  private final StatefulScreenBaseBinding loadingState;
  private final ConstraintLayout emptyState;
  // listeners
  private final View.OnClickListener retryClick;

  public SearchResultsFullBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_ID_MAP));
  }
  private SearchResultsFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass fields take slots 5, 7, 6, 2, 4, 10, 11, 12 and 9; slots 0, 1, 3 and 8 fill the
    // private fields below.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (View) bindings[7]
        , (View) bindings[6]
        , (RecyclerView) bindings[2]
        , (MaterialButton) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.frame = (FrameLayout) bindings[1];
    this.frame.setTag(null);
    this.loadingState = (StatefulScreenBaseBinding) bindings[8];
    setContainedBinding(this.loadingState);
    this.emptyState = (ConstraintLayout) bindings[3];
    this.emptyState.setTag(null);
    this.resultsList.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // listeners
    retryClick = new ItemClickListener(this, 1);
    // The field initializer has already run by this point, so invalidateAll replaces the all-ones
    // starting value with only the full-rebind bit.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside the included layout also counts.
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 forces every view update in executeBindings; setters use 0x1 (searchItem), 0x2
        // (uiState), 0x4 (result) and 0x8 (count).
        dirtyFlags = 0x10L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

    @Override
    public void setUiState(SingleActionListener UiState) {
        this.uiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SearchBindings.uiState);
        super.requestRebind();
    }
    @Override
    public void setResult(Resource Result) {
        this.result = Result;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SearchBindings.result);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SearchBindings.count);
        super.requestRebind();
    }
    @Override
    public void setSearchItem(OnViewAllListener SearchItem) {
        this.searchItem = SearchItem;
        synchronized(this) {
            // searchItem is read only on click, so bit 0x1 feeds no view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SearchBindings.searchItem);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    OnViewAllListener searchItem = this.searchItem;
    // A null searchItem makes the tap a no-op.
    if (searchItem != null) {
        searchItem.onViewAllClick();
    }
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SingleActionListener uiState = this.uiState;
        Resource result = this.result;
        Integer count = this.count;
        boolean statusSuccess = false;
        boolean countZeroOnSuccess = true;
        boolean resultsVisible;
        boolean emptyStateVisible;

        // 0x1c covers result, count and full rebind; uiState and searchItem do not change
        // visibility. SUCCESS adds bits 0x40 and 0x100, while any other status or a null result
        // adds 0x20 and 0x80.
        if ((dirtyFlags & 0x1cL) != 0) {
            statusSuccess = (result != null ? result.getStatus() : null) == ResourceStatus.SUCCESS;
            if (statusSuccess) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        // Example: SUCCESS with count 5 shows the list and hides the empty state; SUCCESS with
        // count 0 or a null count (unboxed to 0) hides the list and shows the empty state; any
        // other status hides both.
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
        long visibilityFlags = dirtyFlags & 0x1cL;
        if (visibilityFlags != 0) {
            if (!statusSuccess) {
                resultsVisible = false;
            }
            emptyStateVisible = statusSuccess ? countZeroOnSuccess : false;
        } else {
            emptyStateVisible = false;
            resultsVisible = false;
        }
        // The included layout gets uiState when it changes or on a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingState.setCallback(uiState);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The message and the click listener do not depend on any variable, so they are
            // applied only on a full rebind.
            this.loadingState.setMessage(getRoot().getResources().getString(JobSearchesStringIds.deleteSuccessMessage));
            this.retryButton.setOnClickListener(retryClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.loadingState.setState(result);
        }
        if (visibilityFlags != 0) {
            // Unlike ResultsFullBinding there is no second button tied to the list's visibility.
            BindingAdapters.setVisibleOrGone(this.emptyState, emptyStateVisible);
            BindingAdapters.setVisibleOrGone(this.resultsList, resultsVisible);
        }
        // Executes the included binding's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(loadingState);
    }
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids go through their setters so the dirty bit and rebind request happen; other ids
        // return false.
        if (SearchBindings.uiState == variableId) {
            setUiState((SingleActionListener) variable);
        }
        else if (SearchBindings.result == variableId) {
            setResult((Resource) variable);
        }
        else if (SearchBindings.count == variableId) {
            setCount((Integer) variable);
        }
        else if (SearchBindings.searchItem == variableId) {
            setSearchItem((OnViewAllListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
