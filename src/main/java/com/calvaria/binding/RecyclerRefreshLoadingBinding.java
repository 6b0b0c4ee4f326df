/*
 * Binds a refreshable list screen to a Resource, a title, a presenter and a retry count through an
 * included loading-state child binding. Title, presenter and resource are forwarded to that child.
 * The refresh layout is shown only when the resource has SUCCESS status and the retry count is
 * non-zero. Setters mark bits and request a rebind. executeBindings applies only the marked parts,
 * then runs the child's own pass.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class RecyclerRefreshLoadingBinding extends RecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and includes loading_state_anims as slot 2. news_rv maps to slot 3.
        // Slot 1, the refresh layout, is in neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"loading_state_anims"},
                new int[]{2},
                new int[]{R.layout.loading_state_anims});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_rv, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final StatefulScreenBaseBinding mLoadingState;

    // runtime
    private long mDirtyFlags = -1L;

    public RecyclerRefreshLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLoadingState = (StatefulScreenBaseBinding) bindings[2];
        // The included child is a binding, so it is registered rather than having a tag cleared.
        setContainedBinding(this.mLoadingState);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setRetryCount(@Nullable Integer retryCount) {
        this.mRetryCount = retryCount;
        synchronized (this) {
            // The retry count only affects refresh layout visibility, through mask 0x1C.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SingleActionListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if an own bit is set or the child has pending bindings.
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
            // 0x10 is in every mask below, so this single bit re-applies all of them.
            mDirtyFlags = 0x10L;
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
        String title = this.mTitle;
        Integer retryCount = this.mRetryCount;
        Resource resource = this.mResource;
        // 0x1C covers retry count, resource and full invalidation, the three inputs of the refresh
        // visibility.
        long resourceFlags = (dirtyFlags & 0x1C);
        boolean isSuccess;
        if (resourceFlags != 0) {
            // A null resource, or any status other than SUCCESS, counts as not successful.
            isSuccess = (resource != null ? resource.getStatus() : null) == ResourceStatus.SUCCESS;
            if (resourceFlags != 0) {
                // 0x40 records success, and hasRetryCount requires it.
                if (isSuccess) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
        } else {
            isSuccess = false;
        }
        // safeUnbox turns a null retry count into 0, so null and 0 both count as no retries.
        boolean hasRetryCount = (dirtyFlags & 0x40) != 0 && ViewDataBinding.safeUnbox(retryCount) != 0;
        long visibilityFlags = (dirtyFlags & 0x1C);
        // Parsed as (visibilityFlags != 0 && isSuccess) ? hasRetryCount : false. Example: SUCCESS
        // with retry count 2 shows the refresh layout; SUCCESS with null or 0, or any other
        // status, hides it.
        boolean refreshVisible = visibilityFlags != 0 && isSuccess ? hasRetryCount : false;
        // Each child setter runs only when its own bit or full invalidation is set.
        if ((dirtyFlags & 0x11) != 0) {
            this.mLoadingState.setCallback(presenter);
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.mLoadingState.setMessage(title);
        }
        if ((dirtyFlags & 0x18) != 0) {
            // The child receives the resource whatever its status.
            this.mLoadingState.setState(resource);
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.refreshLayout, refreshVisible);
        }
        // The child's pass runs last so it binds the values just set on it.
        ViewDataBinding.executeBindingsOn(this.mLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (273 == variableId) {
            setTitle((String) variable);
        } else if (328 == variableId) {
            setRetryCount((Integer) variable);
        } else if (374 == variableId) {
            setResource((Resource) variable);
        } else if (377 == variableId) {
            setPresenter((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
