/*
 * Binds a screen with a toolbar, a RecyclerView and two included loading_state layouts, each
 * driven by its own StatefulItemBaseBinding. Model and callback values held by
 * ToolbarRecyclerBinding flow through executeBindings. A primary Resource sets the list's
 * visibility and the first loading view's state, and a secondary one feeds the second loading
 * view. Changes mark bits in mDirtyFlags, and executeBindings pushes only the parts whose bits are
 * set before running both child bindings.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class AlbumsScreenBinding extends ToolbarRecyclerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, list 1, the two includes 2 and 3, toolbar 4. Both includes hang off
        // the root at index 0 and use the same layout.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"loading_state", "loading_state"},
                new int[]{2, 3},
                new int[]{R.layout.loading_state, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    /**
     * Bit 0x20 means a full rebind; executeBindings tests 0x2, 0x4, 0x8 and 0x10 for the primary
     * model, primary callback, secondary model and secondary callback.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private final StatefulItemBaseBinding mLoadingAlbums;
    @Nullable
    private final StatefulItemBaseBinding mLoadingTracks;

    public AlbumsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlbumsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLoadingAlbums = (StatefulItemBaseBinding) bindings[2];
        setContainedBinding(this.mLoadingAlbums);
        this.mLoadingTracks = (StatefulItemBaseBinding) bindings[3];
        setContainedBinding(this.mLoadingTracks);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full rebind here also redraws both loading views.
        mLoadingAlbums.invalidateAll();
        mLoadingTracks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this screen.
        if (mLoadingAlbums.hasPendingBindings()) {
            return true;
        }
        if (mLoadingTracks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter racing with this pass sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --------
        Resource primaryModel = this.primaryModel;
        SingleActionListener primaryState = this.primaryState;
        Resource secondaryModel = this.secondaryModel;
        SingleActionListener secondaryState = this.secondaryState;
        long albumStatus = dirtyFlags & 0x22L;
        boolean isSuccess = false;
        // The list is shown only when the primary model's status is SUCCESS; a null model leaves
        // isSuccess false and hides the list.
        if (albumStatus != 0 && (primaryModel != null ? primaryModel.getStatus() : null) == ResourceStatus.SUCCESS) {
            isSuccess = true;
        }
        long primaryStateChanged = dirtyFlags & 0x24L;
        long secondaryModelChanged = dirtyFlags & 0x28L;
        long secondaryStateChanged = dirtyFlags & 0x30L;
        if (albumStatus != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, isSuccess);
            mLoadingAlbums.setState(primaryModel);
        }
        if (primaryStateChanged != 0) {
            mLoadingAlbums.setCallback(primaryState);
        }
        // The messages are fixed strings, so they are set only on a full rebind (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            mLoadingAlbums.setMessage(getRoot().getResources().getString(R.string.loading_album_items));
            mLoadingTracks.setMessage(getRoot().getResources().getString(R.string.loading_album_items));
        }
        if (secondaryStateChanged != 0) {
            mLoadingTracks.setCallback(secondaryState);
        }
        if (secondaryModelChanged != 0) {
            mLoadingTracks.setState(secondaryModel);
        }
        // The child bindings run synchronously after their inputs were set above, so they see this
        // pass's values.
        ViewDataBinding.executeBindingsOn(mLoadingAlbums);
        ViewDataBinding.executeBindingsOn(mLoadingTracks);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
