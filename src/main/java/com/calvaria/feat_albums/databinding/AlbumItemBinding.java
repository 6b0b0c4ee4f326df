/*
 * Abstract binding for one album grid row. It holds the bindable album and the click listener that
 * the albums adapter sets on each bind.
 */
package com.calvaria.feat_albums.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_albums.albums.AlbumsAdapter.AlbumClickListener;
import com.calvaria.model.album.Album;

public abstract class AlbumItemBinding extends ViewDataBinding {
    @Bindable
    protected AlbumClickListener listener;
    @Bindable
    protected Album album;

    protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAlbum(Album album);
    public abstract void setListener(AlbumClickListener listener);

}
