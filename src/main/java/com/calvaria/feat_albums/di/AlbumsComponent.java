/*
 * Declares the injection entry points for the album list and album detail activities, plus a
 * builder that must receive a Context and a CoreComponent before build() returns a component.
 */
package com.calvaria.feat_albums.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_albums.album_details.AlbumActivity;
import com.calvaria.feat_albums.albums.AlbumsActivity;

public interface AlbumsComponent {

    void injectAlbums(AlbumsActivity activity);
    void injectAlbum(AlbumActivity activity);

    public interface AlbumsComponentBuilder {
        AlbumsComponentBuilder context(Context context);
        AlbumsComponentBuilder coreComponent(CoreComponent coreComponent);
        AlbumsComponent build();
    }
}
