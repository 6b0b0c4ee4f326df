/*
 * Implements the preferred-locations binding by pulling views from a mapped bindings array,
 * tracking pending work in a bit mask, and applying it in executeBindings. Setting the view model
 * marks a rebind that shows either the list or a loading layout based on the resource status.
 * Clicks on the search button and clear icon go through onItemClick, which forwards them to the
 * current listener. The setters and invalidateAll set dirty bits under a lock. executeBindings
 * takes and clears those bits and applies only the parts they cover.
 */
package com.calvaria.jobsearch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.deparment.DepartmentActionListener;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;

public class PreferredLocationsBindingImpl extends PreferredLocationsBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still get slots in the bindings array:
        // toolbar goes to index 5 and search_input to 6, which the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 5);
        sViewsWithIds.put(IdRes.search_input, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout loadingLayout;
    private final android.view.View.OnClickListener clearClickListener;
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Bit mask of pending work, matching the flag mapping below: 1 listener, 2 viewModel, 4 a full
     * pass. It starts at -1 with every bit set, and the constructor's invalidateAll narrows it to
     * 4.
     */
    private long dirtyFlags = -1L;
    /**
     * Constructor
     * @param bindingComponent to be passed to superclass, required param
     * @param root to be passed to superclass, required param
     */
    public PreferredLocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 7-slot array, indices 0 to 6, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreferredLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root ConstraintLayout, 1 clearIcon, 2 loadingLayout, 3 locationsList, 4
        // searchButton, 5 toolbar, 6 searchInput; the 0 passed here is the local field count,
        // consistent with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.searchButton.setTag(null);
        this.locationsList.setTag(null);
        this.clearIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (android.widget.LinearLayout) bindings[2];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new PositionClickListener(this, 1);
        this.clearClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 4 forces the full pass, which attaches the click listeners; 4 also falls
                // inside the 0x6 mask, so visibility is recomputed in the same pass.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void setViewModel(Resource viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(DepartmentActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 1 is never tested in executeBindings; onItemClick reads the field when a click
            // happens, so a new listener is used from the next click without any view update.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during the view updates
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource viewModel = this.viewModel;
        ResourceStatus viewModelStatus = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsSuccess = false;
        // 0x6 means the view model changed or a full pass is due; a null viewModel leaves the
        // status null, so both booleans stay false and both the list and the loading layout are
        // hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            }
            viewModelIsLoading = viewModelStatus == ResourceStatus.LOADING;
            viewModelIsSuccess = viewModelStatus == ResourceStatus.SUCCESS;
        }
        // Listeners are attached only on the full pass because they never change after
        // construction; the search button gets the id-2 listener (onConfirm) and the clear icon
        // the id-1 listener (onClose).
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchButton.setOnClickListener(clearClickListener);
            this.clearIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: status LOADING shows only loadingLayout, SUCCESS shows only the list, and
            // any other status hides both.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.locationsList, viewModelIsSuccess);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingLayout, viewModelIsLoading);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read once into a local so the null check and the call use the same
        // reference; a null listener or an id other than 1 or 2 makes the click do nothing.
        DepartmentActionListener listener1 = listener;
        boolean listenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener1) != (null);
                if (listenerJavaLangObjectNull) {
                    listener1.onClose();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener1) != (null);
                if (listenerJavaLangObjectNull) {
                    listener1.onConfirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, letting the caller know
        // the value was ignored.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Resource) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((DepartmentActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
