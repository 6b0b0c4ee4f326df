/*
 * Albums screen that reads a list of albums from its launch intent, shows them in a two-column
 * grid and opens a tapped album in a new screen. injectDependencies fills the toaster and
 * analytics fields. The adapter and the album list are both built lazily on first access, after
 * construction, so they can read the intent and the injected fields. onCreate wires the toolbar,
 * the grid and the adapter, and each tapped item is logged before being handed to the navigator.
 */
package com.calvaria.feat_albums.albums;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_albums.R;
import com.calvaria.feat_albums.databinding.AlbumsActivityBinding;
import com.calvaria.feat_albums.di.DaggerAlbumsComponent;
import com.calvaria.model.album.Album;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumsActivity extends BaseActivity {
    @Inject
    public ToastFactory toaster;

    @Inject
    public AnalyticsLogger analyticsModule;

    /**
     * Built on the first getAdapter call; its click callback logs the tap under the "album_list"
     * source and then starts the album screen for that item.
     */
    private final Lazy adapter$delegate;

    /**
     * Resolved on the first getAlbums call from the launch intent and never null, since a missing
     * extra becomes an empty list.
     */
    private final Lazy albums$delegate;

    private final List<Album> getAlbums() {
        return (List) albums$delegate.getValue();
    }

    private final AlbumsAdapter getAdapter() {
        return (AlbumsAdapter) adapter$delegate.getValue();
    }

    /**
     * Handler for the toolbar navigation icon; it only closes the activity.
     */
    private static final void onNavigationClick(AlbumsActivity activity, View view) {
        activity.finish();
    }

    @Override // com.calvaria.core.viewmodel.BaseActivity
    public void injectDependencies() {
        // Builds the feature component from this activity and the core component found through the
        // application context, then writes the injected fields into this instance.
        DaggerAlbumsComponent.builder().
                context(this).
                coreComponent(CoreComponentLocator.INSTANCE.locate((Context) this.getApplicationContext())).
                build()
                .injectAlbums(this);
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    @Override // com.calvaria.core.viewmodel.BaseActivity
    public String getScreenName() {
        return "AlbumsActivity";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlbumsActivityBinding binding = DataBindingUtil.setContentView(this, com.calvaria.feat_albums.AlbumsLayouts.activityAlbumsLayout);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick((AlbumsActivity) this, view));

        // With no albums, a toast is shown and the activity is asked to finish. finish only
        // schedules the close, so the grid setup below still runs, with an empty list.
        if (getAlbums().isEmpty()) {
            getToaster().createEmptyToast();
            finish();
        }

        binding.recyclerView.setAdapter(getAdapter());
        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getAdapter().setAlbums(getAlbums());
    }

    public AlbumsActivity() {
        this.adapter$delegate = LazyKt.lazy(new Function0<AlbumsAdapter>() {
            @Override
            public final AlbumsAdapter invoke() {
                return new AlbumsAdapter(new Function1<Album, Unit>() {
                    public void openAlbum(Album item) {
                        AlbumsActivity.this.getAnalyticsModule().logGoToAlbum(item.getAlbumId(), "album_list");
                        AlbumsActivity.this.startActivity(Navigator.INSTANCE.getAlbumIntent(AlbumsActivity.this, item));
                    }

                    @Override
                    public Unit invoke(Album album) {
                        openAlbum(album);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        this.albums$delegate = LazyKt.lazy(new Function0<ArrayList<Album>>() {
            @Override
            public final ArrayList<Album> invoke() {
                // A missing "albums" extra yields an empty list, which makes onCreate show the
                // empty toast and close the screen.
                ArrayList<Album> parcelableArrayListExtra = AlbumsActivity.this.getIntent().getParcelableArrayListExtra("albums");
                return parcelableArrayListExtra == null ? new ArrayList<>() : parcelableArrayListExtra;
            }
        });
    }
}
