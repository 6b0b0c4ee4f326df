package com.calvaria.feat_organization_profile.old.info.albums;

import com.calvaria.model.album.Album;

/**
 * This class is used as an instance of OpenAlbumListener to call the openAlbum callback of the adapter
 */
public final class AlbumOpenForwarder implements OpenAlbumListener {
    final AlbumsAdapter adapter;

    AlbumOpenForwarder(AlbumsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void open(Album album) {
        adapter.getOpenAlbum().invoke(album);
    }
}
