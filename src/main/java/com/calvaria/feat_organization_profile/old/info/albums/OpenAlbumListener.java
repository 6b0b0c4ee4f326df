/*
 * Callback that receives an album to open; AlbumOpenForwarder implements it for album rows.
 */
package com.calvaria.feat_organization_profile.old.info.albums;

import com.calvaria.model.album.Album;

public interface OpenAlbumListener {
    void open(Album album);
}
