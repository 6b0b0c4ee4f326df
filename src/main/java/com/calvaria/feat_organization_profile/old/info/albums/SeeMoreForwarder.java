/*
 * Implements SeeMoreListener by invoking the adapter's seeMoreAlbums callback, which it reads from
 * the adapter on each call.
 */
package com.calvaria.feat_organization_profile.old.info.albums;

public final class SeeMoreForwarder implements SeeMoreListener {
    final AlbumsAdapter adapter;

    SeeMoreForwarder(AlbumsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSeeMore() {
        adapter.getSeeMoreAlbums().invoke();
    }
}
