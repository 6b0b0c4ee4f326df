/*
 * Abstract binding for an albums content screen that exposes a list and a toolbar and declares
 * three bindable inputs. These are the album whose title fills the toolbar, a load-state resource
 * that chooses between the list and a loading view, and an action listener passed on to that
 * loading view.
 */
package com.calvaria.feat_albums.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.album.Album;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AlbumsContentBinding extends ViewDataBinding {
    public final RecyclerView albumsList;

    public final Toolbar toolbar;

    @Bindable
    protected Album album;
    @Bindable
    protected Resource loadState;
    @Bindable
    protected SingleActionListener listener;

    protected AlbumsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView albumsList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumsList = albumsList;
        this.toolbar = toolbar;
    }

    public abstract void setAlbum(Album album);
    public abstract void setLoadState(Resource loadState);
    public abstract void setListener(SingleActionListener listener);

}
