/*
 * Binding for an album grid row that shows the album cover and title inside a clickable linear
 * layout. Setters mark a bit in a dirty mask and request a rebind, and executeBindings applies
 * only the changed parts, after clearing the mask under the lock. A tap on the root goes to
 * onItemClick, which calls whatever AlbumClickListener is current at that moment.
 */
package com.calvaria.feat_albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_albums.BR;
import com.calvaria.feat_albums.albums.AlbumsAdapter.AlbumClickListener;
import com.calvaria.feat_albums.listeners.ItemClickListener;
import com.calvaria.model.album.Album;
import com.calvaria.ui.binding.BindingAdapters;

public class AlbumItemBindingImpl extends AlbumItemBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout root;
    private final SimpleDraweeView image;
    private final TextView title;
    private final View.OnClickListener callback0;
    /**
     * Bits: 0x1 listener, 0x2 album, 0x4 full refresh. The initial -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three view slots: the root, the cover image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Created once with this binding as its handler; it is attached to the root only on a full
        // refresh.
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
            mDirtyFlags = 0x4L;
        }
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
            // Marks only the album bit. Together with 0x4 it forms the 0x6 mask that rebinds the
            // cover and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }
    @Override
    public void setListener(AlbumClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }


    /**
     * The listener is read at tap time rather than during binding, which is why a listener change
     * (bit 0x1) never needs a view update.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listener.onClick()
        AlbumClickListener listenerOnClick = listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listenerOnClick) != (null);
        if (listenerJavaLangObjectNull) {




            listenerOnClick.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Album album = this.album;
        String albumCover = null;
        String albumTitle = null;

        // Example: after a setAlbum call the mask is 0x2. 0x2 & 0x6 is non-zero, so the cover and
        // title are read, while 0x2 & 0x4 is zero, so the click listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null album binds a null cover URL and a null title.
                if (album != null) {
                    // read album.cover
                    albumCover = album.getCover();
                    // read album.title
                    albumTitle = album.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since callback0 never changes.
            this.root.setOnClickListener(this.callback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.image, albumCover);
            TextViewBindingAdapter.setText(this.title, albumTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((Album) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AlbumClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
