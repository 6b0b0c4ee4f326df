/*
 * Binding for an album detail row that keeps the root frame, a thumbnail and two icons, and
 * refreshes them from an AlbumItem. Setters mark bits in a dirty mask and request a rebind.
 * executeBindings then takes and clears the mask under the lock and touches only the views whose
 * inputs changed. Taps on the root go to a click callback built with this binding as its handler,
 * and onItemClick forwards them to the current listener.
 */
package com.calvaria.feat_albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_albums.BR;
import com.calvaria.feat_albums.album_details.AlbumAdapter.AlbumItemListener;
import com.calvaria.feat_albums.listeners.ItemClickListener;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.ui.binding.BindingAdapters;

public class AlbumDetailsBindingImpl extends AlbumDetailsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout root;
    private final SimpleDraweeView image;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final View.OnClickListener callback0;
    /**
     * Bit 0x1 marks the listener, 0x2 the item and 0x4 a full refresh. Starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public AlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots: the root frame, the image and the two icons, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its handler and id 1. executeBindings attaches it to
        // the root only when the full-refresh bit is set.
        this.callback0 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with only the full-refresh bit, which matches both the 0x6 and the
            // 0x4 checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setAlbumDetails(AlbumItem AlbumDetails) {
        this.albumDetails = AlbumDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.albumDetails);
        super.requestRebind();
    }
    @Override
    public void setListener(AlbumItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }


    /**
     * Runs on each root tap. The listener is read at tap time, so a listener set later takes
     * effect without a rebind, and a tap with no listener set is dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listener.onItemClick()
        AlbumItemListener listenerOnItemClick = listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listenerOnItemClick) != (null);
        if (listenerJavaLangObjectNull) {




            listenerOnItemClick.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageAlbumDetailsDisplayThumb = null;
        AlbumItem albumDetails = this.albumDetails;
        boolean albumDetailsHasNewsLink = false;

        // 0x6 matches an item change or a full refresh. For example, after only setListener the
        // mask is 0x1, neither check matches, and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the thumbnail URL stays null and the news-link flag stays
                // false, which hides both icons.
                if (albumDetails != null) {
                    // read albumDetails.displayThumb
                    imageAlbumDetailsDisplayThumb = albumDetails.getDisplayThumb();
                    // read albumDetails.hasNewsLink
                    albumDetailsHasNewsLink = albumDetails.hasNewsLink();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(this.callback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.image, imageAlbumDetailsDisplayThumb);
            // Both icons follow the same news-link flag.
            BindingAdapters.setVisibleOrGone(this.firstIcon, albumDetailsHasNewsLink);
            BindingAdapters.setVisibleOrGone(this.secondIcon, albumDetailsHasNewsLink);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, which tells the caller the value was not taken.
        if (BR.albumDetails == variableId) {
            setAlbumDetails((AlbumItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AlbumItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
