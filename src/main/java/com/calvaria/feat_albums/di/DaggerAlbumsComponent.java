/*
 * Implements AlbumsComponent by filling activity fields from CoreComponent and from album objects
 * built on demand. Both inject paths set the session manager, navigator, event tracker, toaster
 * and analytics logger. Only the album details path also receives a view model factory, built
 * through the chain viewModelFactory, albumsRepository, networkApi, which starts from the core
 * network client. No object is cached, so each injection builds a new service, repository and
 * factory. Instances come only from builder(), whose build() requires context and coreComponent.
 */
package com.calvaria.feat_albums.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_albums.album_details.AlbumActivity;
import com.calvaria.feat_albums.album_details.AlbumActivityInjector;
import com.calvaria.feat_albums.albums.AlbumsActivity;
import com.calvaria.feat_albums.albums.AlbumsActivityInjector;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.lib_network_albums.di.AlbumsRepositoryFactory;
import com.calvaria.lib_network_albums.di.AlbumsServiceFactory;

import dagger.internal.Preconditions;
public final class DaggerAlbumsComponent implements AlbumsComponent {
    private final DaggerAlbumsComponent self = this;
    private final CoreComponent coreComponent;
    private final AlbumsModule albumsModule;
    private final Context context;
    /**
     * Network-layer module passed to the service and repository factories; it is a different
     * AlbumsModule type from the one held in albumsModule.
     */
    private final com.calvaria.lib_network_albums.di.AlbumsModule networkComponent;

    public static AlbumsComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void injectAlbums(AlbumsActivity activity) {
        injectAlbumsActivity(activity);
    }

    @Override
    public void injectAlbum(AlbumActivity activity) {
        injectAlbumActivity(activity);
    }

    /**
     * Shared activity fields go through ActivityInjector, then the screen-specific ones. Each core
     * value passes through checkNotNullFromComponent, so a null from CoreComponent throws during
     * injection.
     */
    private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
        ActivityInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.eventTracker()));
        AlbumActivityInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()));
        AlbumActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
        // Builds a fresh service, repository and factory for this one activity.
        AlbumActivityInjector.setViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * Same steps as the album details path but without a view model factory, so no network objects
     * are built for the list screen.
     */
    private AlbumsActivity injectAlbumsActivity(AlbumsActivity instance) {
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
        ActivityInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.eventTracker()));
        AlbumsActivityInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()));
        AlbumsActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
        return instance;
    }

    private AlbumsService networkApi() {
        // The service is built from the network module and the core network client; a null client
        // throws here.
        return AlbumsServiceFactory.proxyProvideAlbumsService(networkComponent, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
    }

    private AlbumsRepository albumsRepository() {
        return AlbumsRepositoryFactory.proxyProvideAlbumsRepository(networkComponent, networkApi());
    }

    /**
     * End of the chain: networkApi feeds albumsRepository, which feeds the factory. The module's
     * own null checks then apply to context and repository.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return AlbumsViewModelFactoryProvider.provideFactory(albumsModule, context, albumsRepository());
    }

    private DaggerAlbumsComponent(AlbumsModule albumsModuleParam,
                                  com.calvaria.lib_network_albums.di.AlbumsModule networkComponentParam,
                                  CoreComponent coreComponentParam,
                                  Context contextParam) {
        this.coreComponent = coreComponentParam;
        this.albumsModule = albumsModuleParam;
        this.context = contextParam;
        this.networkComponent = networkComponentParam;
    }

    private static final class Builder implements AlbumsComponentBuilder {
        private CoreComponent coreComponent;

        private Context context;

        @Override
        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        @Override
        public AlbumsComponent build() {
            // Either check throws if its setter was never called, so a half-filled builder cannot
            // produce a component. Both modules are created fresh for each build.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerAlbumsComponent(new AlbumsModule(), new com.calvaria.lib_network_albums.di.AlbumsModule(), coreComponent, context);
        }
    }
}
