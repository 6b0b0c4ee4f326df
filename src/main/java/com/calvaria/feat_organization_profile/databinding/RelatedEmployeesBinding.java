/*
 * Binds a related-employees screen where a loading-state include and a RecyclerView take turns.
 * setResource and setCallback store values and set dirty bits 0x2 and 0x1, and invalidateAll sets
 * 0x4 and invalidates the include too. executeBindings shows the list only when the Resource
 * status is SUCCESS, and shows the loading container otherwise. The same Resource and callback are
 * handed to the included binding, which is then executed at the end of each pass, and
 * hasPendingBindings reports pending work from either binding.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Ids;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class RelatedEmployeesBinding extends AbstractRelatedEmployeesBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;
    private final FrameLayout loadingContainer;
    private final StatefulItemBaseBinding loadingState;
    /**
     * Bit 0x1 is the callback, 0x2 the resource and 0x4 a full rebind; these flags are accessed
     * only while synchronized on this.
     */
    private long mDirtyFlags;

    static {
        // Five slots: the include inside slot 1, the loading container, puts its loading_state
        // binding in slot 3, and the toolbar, found by id, is slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"loading_state"}, new int[]{3}, new int[]{LayoutIds.loading_state});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(Ids.toolbar, 4);
    }

    public RelatedEmployeesBinding(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private RelatedEmployeesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (RecyclerView) views[2]
            , (Toolbar) views[4]
        );
        // Replaced by the full-rebind bit when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (FrameLayout) views[1];
        this.loadingContainer.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) views[3];
        // Made a contained binding so the included layout's rebind requests pass through this one.
        setContainedBinding(this.loadingState);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResource(Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setCallback(SingleActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock keeps setter calls made during this
            // pass from being lost.
            this.mDirtyFlags = 0;
        }
        SingleActionListener Listener = this.listener;
        ResourceStatus status = null;
        Resource Resource = this.resource;
        // Listener work runs on bit 0x1 or a full rebind, and resource work on bit 0x2 or a full
        // rebind.
        long listenerFlags = 0x5L & dirtyFlags;
        long resourceFlags = 0x6L & dirtyFlags;
        boolean loading = false;
        boolean loaded;
        if (resourceFlags != 0L) {
            // A null Resource leaves status null, which is treated as not loaded.
            if (Resource != null) {
                status = Resource.getStatus();
            }
            ResourceStatus success = ResourceStatus.SUCCESS;
            boolean notSuccess = status != success;
            // The loading local first holds the success test, which is copied to loaded before
            // loading is set to its opposite. For example, status SUCCESS gives loaded true and
            // loading false, which hides the loading container and shows the list.
            if (status == success) {
                loading = true;
            }
            loaded = loading;
            loading = notSuccess;
        } else {
            loaded = false;
        }
        if (resourceFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingContainer, loading);
            this.loadingState.setState(Resource);
            BindingAdapters.setVisibleOrGone(this.recyclerView, loaded);
        }
        if (listenerFlags != 0L) {
            this.loadingState.setCallback(Listener);
        }
        // The message never changes, so it is written only on a full rebind, which happens at
        // construction.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.loadingState.setMessage(getRoot().getResources().getString(OrganizationProfileStrings.loading_message));
        }
        // Executes the included binding now, so its state, callback and message are on screen when
        // this pass returns.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
