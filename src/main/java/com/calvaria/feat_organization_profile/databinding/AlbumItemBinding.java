/*
 * Declares the abstract binding for one album item. It exposes the cover image and the title
 * TextView, and holds an Album and an OpenAlbumListener that a subclass stores and binds to those
 * views.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.old.info.albums.OpenAlbumListener;
import com.calvaria.model.album.Album;

public abstract class AlbumItemBinding extends ViewDataBinding {

    public final SimpleDraweeView cover;
    public final TextView titleView;

    protected Album album;
    protected OpenAlbumListener listener;

    /**
     * The view arguments are kept as public final fields, so they stay fixed for the life of the
     * binding.
     */
    protected AlbumItemBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, TextView textView) {
        super(obj, view, i);
        this.cover = simpleDraweeView;
        this.titleView = textView;
    }

    public abstract void setAlbum(Album album);

    public abstract void setListener(OpenAlbumListener openAlbumListener);
}
