/*
 * Drives a list screen with a toolbar. The recycler is shown only when the Resource's status is
 * SUCCESS, an empty-text view appears when that success comes with a count of zero, and two
 * included layouts receive the filter, sort, query and tap handlers. Six setters each set their
 * own dirty bit and request a rebind. executeBindings reads and clears the bits under a lock, adds
 * local bits 0x100 or 0x200 to decide whether to read the count, pushes values into both included
 * bindings and then runs their pending work. Taps reported by the included layouts come back
 * through onItemAction.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.listener.IndexedActionListener;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ListWithToolbarBindingImpl extends ToolbarListBinding implements IndexedActionListener.OnItemActionListener {

    /**
     * The include table places two layouts in slots 3 and 4, and the toolbar is found by id into
     * slot 5. With the root, recycler and empty text at slots 0 to 2, that fills all six slots
     * passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"loading_more_state", "loading_state"},
                new int[]{3, 4},
                new int[]{R.layout.loading_more_state, R.layout.loading_state});
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final StatefulItemBaseBinding loadingState2;
    @NonNull
    private final TextView emptyText;
    // listeners
    @Nullable
    private final SingleActionListener onRetry;
    @Nullable
    private final SingleActionListener onRefresh;
    /**
     * Bit 1 means the included loadingState changed. The other bits are 2 count, 4 query, 8 sort,
     * 16 secondListener, 32 listener, 64 filter and 128 full invalidation. The bits 0x100 and
     * 0x200 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListWithToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 watches the included loadingState binding, and
        // onFieldChange routes its changes to onLoadingChanged.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.calvaria.ui.binding2.StatusBaseBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        this.recyclerView.setTag(null);
        // Both included bindings are registered here. The rest of the class invalidates them,
        // checks them for pending work and executes them together with this binding.
        this.setContainedBinding(loadingState);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingState2 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[4];
        this.setContainedBinding(loadingState2);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        this.onRetry = new IndexedActionListener(this, 2);
        this.onRefresh = new IndexedActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an included layout also counts, so anyone waiting on this binding also
        // waits for both children.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (loadingState2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone passes every mask in executeBindings: 0xc2, 0xc0, 0x80, 0x88 and 0x84.
            // Both included bindings are invalidated too, so they redraw with the values pushed to
            // them next.
            mDirtyFlags = 128L;
        }
        loadingState.invalidateAll();
        loadingState2.invalidateAll();
        requestRebind();
    }

    @Override
    public void setListener(@Nullable SingleActionListener Listener) {
        // listener has no view of its own; it is read only when the retry action fires.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.query = Query;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setSecondListener(@Nullable SingleActionListener SecondListener) {
        this.secondListener = SecondListener;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Override
    public void setSort(@Nullable ListState Sort) {
        this.sort = Sort;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable Resource Filter) {
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.calvaria.ui.binding2.StatusBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(com.calvaria.ui.binding2.StatusBaseBinding LoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Setting bit 1 makes hasPendingBindings report true. Returning true tells the
                    // caller the change was handled.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemAction(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SingleActionListener localSecondListener = secondListener;
                // secondListener != null
                boolean secondListenerJavaLangObjectNull = false;

                // With no second listener set, the refresh tap is ignored.
                secondListenerJavaLangObjectNull = (localSecondListener) != (null);
                if (secondListenerJavaLangObjectNull) {
                    localSecondListener.onTap();
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                SingleActionListener localListener = listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (localListener) != (null);
                if (listenerJavaLangObjectNull) {
                    localListener.onTap();
                }
            }
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // count
        Integer count1 = count;
        // query
        String query1 = query;
        // sort
        ListState sort1 = sort;
        // filter.status
        ResourceStatus filterStatus = null;
        // filter
        Resource filter1 = filter;
        // filter.status == ResourceStatus.SUCCESS
        boolean filterStatusResourceStatusSUCCESS;

        // 0xc2 means filter (64), full invalidation (128) or count (2) changed. A null filter
        // leaves the status null, which is not SUCCESS.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (filter1 != null) {
                // read filter.status
                filterStatus = filter1.getStatus();
            }

            // read filter.status == ResourceStatus.SUCCESS
            filterStatusResourceStatusSUCCESS = filterStatus == ResourceStatus.SUCCESS;
            // 0x200 marks that the count has to be read
            if ((dirtyFlags & 0xc2L) != 0) {
                // Only the success branch sets 0x200, which allows the count to be read below.
                // Otherwise 0x100 is set and the count is ignored.
                if (filterStatusResourceStatusSUCCESS) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            filterStatusResourceStatusSUCCESS = false;
        }
        // count == 0
        boolean countIsZero = (dirtyFlags & 0x200L) != 0 && ViewDataBinding.safeUnbox(count1) == 0;
        // the empty text shows when the filter succeeded without any item
        boolean emptyTextVisible = (dirtyFlags & 0xc2L) != 0 && filterStatusResourceStatusSUCCESS ? countIsZero : false;

        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs only for a filter change or a full invalidation, so a count change alone
            // touches neither the recycler nor the included state.
            BindingAdapters.setVisibleOrGone(this.recyclerView, filterStatusResourceStatusSUCCESS);
            this.loadingState2.setState(filter1);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The two handler objects are fixed for the binding's lifetime, so they are passed
            // only on a full invalidation.
            this.loadingState.setHandler(this.onRefresh);
            this.loadingState2.setCallback(this.onRetry);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.loadingState.setModel(sort1);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.loadingState2.setMessage(query1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyText, emptyTextVisible);
        }
        // The included bindings run their pending changes after their new values were set above,
        // so they pick those values up in the same pass.
        ViewDataBinding.executeBindingsOn(loadingState);
        ViewDataBinding.executeBindingsOn(loadingState2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged.
        if (44 == variableId) {
            setListener((SingleActionListener) variable);
        } else if (273 == variableId) {
            setQuery((String) variable);
        } else if (274 == variableId) {
            setSecondListener((SingleActionListener) variable);
        } else if (275 == variableId) {
            setSort((ListState) variable);
        } else if (374 == variableId) {
            setFilter((Resource) variable);
        } else if (375 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
