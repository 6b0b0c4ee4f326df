/*
 * Shows one album from the intent, first as parcelled and then as freshly loaded. onCreate binds
 * the album, fills a three-column grid through AlbumAdapter and asks AlbumViewModel to load the
 * album's id. Each Resource the view model publishes passes through onAlbum, which sets the load
 * state and, on success, the album and the grid. A tap in the grid calls openViewer with the
 * adapter position.
 */
package com.calvaria.feat_albums.album_details;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_albums.AlbumsLayouts;
import com.calvaria.feat_albums.databinding.AlbumsContentBinding;
import com.calvaria.feat_albums.di.DaggerAlbumsComponent;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.toast.ToastFactory;
import com.stfalcon.frescoimageviewer.ImageViewer;

import kotlin.Unit;

/**
 * One album: its title and a grid of its pictures, loaded from the album in the "album" extra.
 * A picture opens the full-screen viewer at that picture.
 */
public final class AlbumActivity extends BaseActivity {
    public static final String EXTRA_ALBUM = "album";

    /**
     * Set by AlbumActivityInjector when injectDependencies runs; onCreate uses toaster and
     * viewModelFactory, so both must be set before then.
     */
    public ToastFactory toaster;
    public AnalyticsLogger analyticsModule;
    public ViewModelProvider.Factory viewModelFactory;

    private AlbumAdapter adapter;

    @Override
    public String getScreenName() {
        return "AlbumActivity";
    }

    @Override
    public void injectDependencies() {
        DaggerAlbumsComponent.builder()
                .context(this)
                .coreComponent(CoreComponentLocator.INSTANCE.locate((Context) getApplicationContext()))
                .build()
                .injectAlbum(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        // Without an album there is no id to load, so the screen shows a toast and closes, and the
        // return stops the rest of onCreate.
        if (album == null) {
            toaster.createEmptyToast();
            finish();
            return;
        }
        AlbumsContentBinding binding = DataBindingUtil.setContentView(this, AlbumsLayouts.activityAlbumLayout);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.setAlbum(album);

        adapter = new AlbumAdapter(position -> {
            openViewer(position);
            return Unit.INSTANCE;
        });
        binding.albumsList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.albumsList.setAdapter(adapter);
        // The parcelled items fill the grid while the fresh copy loads; a null or empty list
        // leaves it empty.
        if (album.getItems() != null && !album.getItems().isEmpty()) {
            adapter.setItems(album.getItems());
        }

        AlbumViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(AlbumViewModel.class);
        binding.setListener(viewModel::retry);
        viewModel.getAlbum().observe(this, resource -> onAlbum(binding, resource));
        viewModel.loadAlbum(album.getAlbumId());
    }

    private void onAlbum(AlbumsContentBinding binding, Resource<Album> resource) {
        binding.setLoadState(resource);
        // Loading and error only change the load state, so the grid keeps its last items.
        if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
            binding.setAlbum(resource.getData());
            adapter.setItems(resource.getData().getItems());
        }
    }

    private void openViewer(int position) {
        // A holder without a position reports -1, and a click may arrive after the list shrank;
        // both are dropped.
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        // The viewer gets the adapter's list; the formatter uses the full picture path and falls
        // back to the thumbnail when that path is empty.
        new ImageViewer.Builder<AlbumItem>(this, adapter.getItems())
                .setFormatter(item -> item.getPicture().getPath().isEmpty() ? item.getThumb() : item.getPicture().getPath())
                .setStartPosition(position)
                .show();
    }
}
