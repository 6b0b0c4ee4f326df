/*
 * Binds a screen with a toolbar, a list and an included loading-state child to a Resource and a
 * presenter. The list is visible only when the resource has SUCCESS status. The resource and
 * presenter are handed to the child, which on full invalidation also gets a fixed message from
 * string resources. Setters mark bits and request a rebind. executeBindings applies only the
 * marked parts, then runs the child's pass.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ToolbarLoadingBinding extends ActivityLikesBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root container and includes loading_state as slot 2. The toolbar id maps
        // to slot 3. Slot 1, the list, is in neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{2},
                new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final StatefulItemBaseBinding mLoadingState;

    // runtime
    private long mDirtyFlags = -1L;

    public ToolbarLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class exposes container, list and toolbar as public fields, so they are passed
        // up rather than kept here.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.container.setTag(null);
        this.list.setTag(null);
        this.mLoadingState = (StatefulItemBaseBinding) bindings[2];
        setContainedBinding(this.mLoadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable SingleActionListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id here matches the one setVariable maps to setPresenter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in every mask below, so it re-applies list visibility, child state, callback
            // and the loading message.
            mDirtyFlags = 0x4L;
        }
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener presenter = this.mPresenter;
        Resource resource = this.mResource;
        // The presenter applies on 0x1 or 0x4, and the resource on 0x2 or 0x4.
        long presenterFlags = (dirtyFlags & 5);
        long resourceFlags = (dirtyFlags & 6);
        boolean isSuccess = false;
        // Example: a SUCCESS resource shows the list. A null resource or any other status hides
        // it, while the child still receives that resource.
        if (resourceFlags != 0 && (resource != null ? resource.getStatus() : null) == ResourceStatus.SUCCESS) {
            isSuccess = true;
        }
        if (resourceFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.list, isSuccess);
            this.mLoadingState.setState(resource);
        }
        if (presenterFlags != 0) {
            this.mLoadingState.setCallback(presenter);
        }
        // The message never changes, so it is set only on full invalidation, read through the root
        // view's resources.
        if ((dirtyFlags & 0x4) != 0) {
            this.mLoadingState.setMessage(getRoot().getResources().getString(R.string.loading_likes));
        }
        // The child's pass runs last so it binds the state, callback and message just set.
        ViewDataBinding.executeBindingsOn(this.mLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setPresenter((SingleActionListener) variable);
        } else if (374 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
