/*
 * Abstract binding for an album detail item. It holds the bindable item and its click listener,
 * which the implementation reads when it refreshes views or handles a tap.
 */
package com.calvaria.feat_albums.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_albums.album_details.AlbumAdapter.AlbumItemListener;
import com.calvaria.model.album.AlbumItem;

public abstract class AlbumDetailsBinding extends ViewDataBinding {
    @Bindable
    protected AlbumItemListener listener;
    @Bindable
    protected AlbumItem albumDetails;

    protected AlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAlbumDetails(AlbumItem albumDetails);
    public abstract void setListener(AlbumItemListener listener);

}
