/*
 * Binds a news item's album attachments either to a single photo or to a slider, shows the first
 * album's title, and routes two clicks to the interaction handler. Setters record bit 1 for the
 * handler or bit 2 for the item and request a rebind, while invalidateAll sets bit 4 for a full
 * refresh. executeBindings reads and clears that mask under the lock. The first album item
 * supplies the title, the thumbnail loaded into the photo view and the album opened on click, and
 * the item count decides whether the photo or the slider is visible.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.FeedIds;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.List;

public class SliderItemBindingImpl extends SliderItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The image and title views have layout ids but no binding tags, so mapBindings finds them
        // by id and stores them at indices 5 and 6; they get no setTag call and executeBindings
        // never updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(FeedIds.image, 5);
        sViewsWithIds.put(FeedIds.title, 6);
    }

    public SliderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private SliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views as 6 title, 5 image, 1 frame, 3 photo, 2 slider, 4 album title
        // text and 0 root layout.
        super(bindingComponent, root, 0, (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[1]
                , (SimpleDraweeView) bindings[3]
                , (SliderLayout) bindings[2]
        );
        this.frame.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.photo.setTag(null);
        this.slider.setTag(null);
        setRootTag(root);
        // Id 1 goes on the frame and id 2 on the album title text; onItemClick switches on these
        // ids.
        this.mCallback17 = new ClickHandler(this, 1);
        this.mCallback18 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setCallbacks(NewsInteractions Callbacks) {
        this.handler = Callbacks;
        synchronized (this) {
            // Bit 1 is tested by no branch of executeBindings, because clicks read the handler
            // directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    public void setItem(News News) {
        this.item = News;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                if (this.handler != null) {
                    // Passes the item on even when it is null, as long as a handler is set.
                    this.handler.onFollowAuthor(this.item);
                    return;
                }
                return;
            case 2:
                // Opens the first album only when a handler and an item exist and the item has at
                // least one album item; a null or empty list, or a null first entry, makes the
                // click do nothing.
                if (this.handler != null && this.item != null) {
                    News callbacksItem = this.item;
                    List<AlbumItem> albums = callbacksItem.getAlbumItems();
                    if (albums != null) {
                        AlbumItem firstItem = ViewDataBinding.getFromList(albums, 0);
                        if (firstItem != null) {
                            this.handler.onOpenAttachment(firstItem.getAlbum());
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hasManyAlbums = false;
        boolean isSingular = false;
        List<AlbumItem> albums = null;
        News callbacksItem = this.item;
        String newsAlbumTitle = null;
        Album newsAlbum = null;
        AlbumItem firstAlbumItem = null;
        int albumsSize = 0;
        String newsUrl = null;
        // Mask 6 covers the item bit and the full-refresh bit, so only item changes and full
        // refreshes touch the views.
        long j = dirtyFlags & 6;
        if (j != 0) {
            boolean moreThanOneAlbum;
            if (callbacksItem != null) {
                albums = callbacksItem.getAlbumItems();
            }
            if (albums != null) {
                albumsSize = albums.size();
                // getFromList returns null for an empty list, so firstAlbumItem stays null and the
                // album title and thumbnail url stay null.
                firstAlbumItem = ViewDataBinding.getFromList(albums, 0);
            }
            // A null or empty list leaves albumsSize at 0, which counts as singular: the photo
            // view is shown with a null url and the slider is hidden. With three items,
            // hasManyAlbums is true, so the slider is shown and the photo view hidden.
            moreThanOneAlbum = albumsSize > 1;
            if (firstAlbumItem != null) {
                newsAlbum = firstAlbumItem.getAlbum();
                newsUrl = firstAlbumItem.getDisplayThumb();
            }
            boolean notMoreThanOneAlbum = !moreThanOneAlbum;
            if (newsAlbum != null) {
                newsAlbumTitle = newsAlbum.getTitle();
            }
            hasManyAlbums = moreThanOneAlbum;
            isSingular = notMoreThanOneAlbum;
        }
        if ((dirtyFlags & 4) != 0) {
            // Click listeners are attached only on a full refresh, which the constructor triggers,
            // so item changes do not attach them again.
            this.frame.setOnClickListener(this.mCallback17);
            this.mboundView4.setOnClickListener(this.mCallback18);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, newsAlbumTitle);
            // The title text and the thumbnail both come from the first album item, whatever the
            // count.
            BindingAdapters.loadImage(this.photo, newsUrl);
            // a single picture is shown as a photo, several ones in the slider
            BindingAdapters.setVisibleOrGone(this.photo, isSingular);
            BindingAdapters.setVisibleOrGone(this.slider, hasManyAlbums);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than callbacks and item, so the caller knows the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.callbacks == variableId) {
            setCallbacks((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
