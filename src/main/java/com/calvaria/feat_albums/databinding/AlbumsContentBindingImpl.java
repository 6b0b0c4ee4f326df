/*
 * Binding for the albums content screen that switches between the album list and an included
 * loading-state layout according to a Resource status. Setters mark bits in a dirty mask.
 * executeBindings applies only the matching view updates and then runs the included binding's own
 * pending pass. The included binding is kept in step: invalidateAll and hasPendingBindings both
 * reach into it, and it receives the load state, the listener and a message string.
 */
package com.calvaria.feat_albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_albums.BR;
import com.calvaria.feat_albums.R;
import com.calvaria.model.album.Album;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class AlbumsContentBindingImpl extends AlbumsContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 3, the loading container, includes the loading_state layout, whose binding is
        // placed at slot 4.
        sIncludes.setIncludes(3,
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {com.calvaria.ui.R.layout.loading_state});
        sViewsWithIds = null;
    }

    private final ConstraintLayout container;
    private final FrameLayout loadingContainer;
    private final StatefulItemBaseBinding loadingState;
    /**
     * Bits: 1 listener, 2 album, 4 load state, 8 full refresh. The initial -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    public AlbumsContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the container, the toolbar, the list, the loading container and the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.albumsList.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.loadingState);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true while the included binding has changes it has not applied.
        if (loadingState.hasPendingBindings()) {
            return true;
        }


        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        // Invalidating the included binding as well makes its next pass redo everything.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setAlbum(Album Album) {
        this.album = Album;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }
    @Override
    public void setLoadState(Resource loadState) {
        this.loadState = loadState;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }
    @Override
    public void setListener(SingleActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // This variable is published and looked up under the id BR.callback, not BR.listener, and
        // setVariable maps that id back to this setter.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener albumListener = this.listener;
        Album album = this.album;
        Resource loadState = this.loadState;
        String albumTitle = null;
        ResourceStatus loadStateStatus = null;
        boolean loadStateStatusSUCCESS = false;
        boolean loadStateStatusNotSUCCESS = false;

        // 0xa matches an album change (2) or a full refresh (8).
        if ((dirtyFlags & 0xaL) != 0) {
                if (album != null) {
                    // read album.title
                    albumTitle = album.getTitle();
                }
        }
        // 0xc matches a load-state change (4) or a full refresh. A null loadState leaves the
        // status null, which counts as not SUCCESS and shows the loading container.
        if ((dirtyFlags & 0xcL) != 0) {
                // read loadState.status
                if (loadState != null) {
                    loadStateStatus = loadState.getStatus();
                }

                // the list is shown only on success, the loading container otherwise
                loadStateStatusNotSUCCESS = loadStateStatus != ResourceStatus.SUCCESS;
                loadStateStatusSUCCESS = loadStateStatus == ResourceStatus.SUCCESS;
        }

        // Example: status SUCCESS makes the list visible and hides the loading container; any
        // other status does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleOrGone(this.albumsList, loadStateStatusSUCCESS);
            BindingAdapters.setVisibleOrGone(this.loadingContainer, loadStateStatusNotSUCCESS);
            this.loadingState.setState(loadState);
        }
        // 0x9 matches a listener change (1) or a full refresh (8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingState.setCallback(albumListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full refresh, because the string resource does not depend on any
            // variable.
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.albumsString));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(albumTitle);
        }
        // Applies the values just pushed into the included binding within this same pass.
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller knows the value was not taken.
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((Album) variable);
        }
        else if (BR.loadState == variableId) {
            setLoadState((Resource) variable);
        }
        else if (BR.callback == variableId) {
            setListener((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
