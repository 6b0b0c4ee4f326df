/*
 * Loads one album by id through AlbumsRepository and publishes loading, success or error as a
 * Resource in album. loadAlbum remembers the id for retry, cancels any request still running and
 * starts a new one; onCleared cancels the last one.
 */
package com.calvaria.feat_albums.album_details;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.model.album.Album;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

/**
 * Loads one album with its items.
 */
public final class AlbumViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final AlbumsRepository albumsRepository;
    private final MutableLiveData<Resource<Album>> album;
    private Disposable disposable;
    /**
     * Zero until loadAlbum runs, so a retry before then loads id 0.
     */
    private long albumId;

    public AlbumViewModel(Context context, Logger logger, AlbumsRepository albumsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.albumsRepository = albumsRepository;
        this.album = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Album>> getAlbum() {
        return album;
    }

    public final void loadAlbum(long albumId) {
        this.albumId = albumId;
        album.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Cancelling the previous request keeps a late reply for an earlier id from overwriting
        // this one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = albumsRepository.getAlbum(albumId, it -> {
            album.setValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, it -> {
            // The failure is both published for the screen and logged with its cause.
            album.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't load album: " + it);
            return Unit.INSTANCE;
        });
    }

    public final void retry() {
        loadAlbum(albumId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
