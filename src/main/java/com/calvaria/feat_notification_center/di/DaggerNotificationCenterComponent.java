/*
 * Dagger component for the notification center: the Builder checks that a Context and a
 * CoreComponent were supplied, then creates the three modules and the component. The two inject
 * methods fill an activity or a fragment with values from CoreComponent, each null-checked, and
 * the fragment also receives a NotificationViewModelFactory. That factory is built on every
 * fragment injection from freshly requested services and repositories; the component itself stores
 * none of them.
 */
package com.calvaria.feat_notification_center.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_notification_center.ActivityInjector;
import com.calvaria.feat_notification_center.FragmentInjector;
import com.calvaria.feat_notification_center.InAppNotificationActivity;
import com.calvaria.feat_notification_center.InAppNotificationsFragment;
import com.calvaria.feat_notification_center.NotificationViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.lib_network_albums.di.AlbumsModule;
import com.calvaria.lib_network_albums.di.AlbumsRepositoryFactory;
import com.calvaria.lib_network_albums.di.AlbumsServiceFactory;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.lib_network_notifications.di.NotificationsModule;
import com.calvaria.lib_network_notifications.di.NotificationsRepositoryFactory;
import com.calvaria.lib_network_notifications.di.NotificationsServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerNotificationCenterComponent implements NotificationCenterComponent {
    private final CoreComponent coreComponent;
    private final DaggerNotificationCenterComponent componentImpl = this;
    private final Context context;
    private final AlbumsModule albumsModule;
    private final NotificationsModule notificationsModule;
    private final NotificationCenterModule notificationCenterModule;

    /**
     * Order: the three base values through BaseActivityInjector first, then analytics and
     * preferences through ActivityInjector; the same instance is returned.
     */
    private InAppNotificationActivity injectInAppNotificationActivity2(InAppNotificationActivity instance) {
        // Each value from the core component goes through checkNotNullFromComponent, so a null
        // from it fails here instead of being injected.
        BaseActivityInjector.injectBaseDependency(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.baseDependency()));
        BaseActivityInjector.injectActivityDependency(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.activityDependency()));
        BaseActivityInjector.injectActivitySupport(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.activitySupport()));
        ActivityInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analytics()));
        ActivityInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferencesManager()));
        return instance;
    }

    /**
     * Fragment counterpart: base dependency, preferences and analytics from the core component,
     * then a view model factory built for this call.
     */
    private InAppNotificationsFragment injectNotificationCenterFragment2(InAppNotificationsFragment instance) {
        BaseInjector.injectBaseDependency(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.baseDependency()));
        FragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferencesManager()));
        FragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analytics()));
        FragmentInjector.setViewModelFactory(instance, this.notificationCenterViewModelFactory());
        return instance;
    }

    /**
     * Both setters reject null at once with checkNotNull, and build() fails if either value was
     * never set; each build creates new module instances.
     */
    private static final class Builder
    implements NotificationCenterComponent.Builder {
        private Context context;
        private CoreComponent coreComponent;

        @Override
        public NotificationCenterComponent build() {
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerNotificationCenterComponent(new NotificationCenterModule(), new NotificationsModule(), new AlbumsModule(), this.coreComponent, this.context);
        }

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
    }

    /**
     * Callers must set both context and coreComponent before build().
     */
    public static NotificationCenterComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectNotificationCenterFragment(InAppNotificationsFragment fragment) {
        this.injectNotificationCenterFragment2(fragment);
    }

    @Override
    public void injectInAppNotificationActivity(InAppNotificationActivity activity) {
        this.injectInAppNotificationActivity2(activity);
    }

    /**
     * Builds the graph in one chain: each repository is created on its service, each service on
     * the core component's API client, and both repositories go with the context and toast factory
     * to the module.
     */
    private NotificationViewModelFactory notificationCenterViewModelFactory() {
        return NotificationCenterModuleFactory.proxyProvideNotificationCenterViewModelFactory(this.notificationCenterModule, this.context, Preconditions.checkNotNullFromComponent(this.coreComponent.toastFactory()), this.provideNotificationsRepository(), this.provideAlbumsRepository());
    }

    private NotificationsRepository provideNotificationsRepository() {
        return NotificationsRepositoryFactory.createNotificationsRepository(this.notificationsModule, this.provideNotificationsService());
    }

    private NotificationsService provideNotificationsService() {
        // apiClient is requested from the core component once per service, so the notifications
        // and albums services each make their own call.
        return NotificationsServiceFactory.createNotificationsService(this.notificationsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.apiClient()));
    }

    private AlbumsRepository provideAlbumsRepository() {
        return AlbumsRepositoryFactory.proxyProvideAlbumsRepository(this.albumsModule, this.provideAlbumsService());
    }

    private AlbumsService provideAlbumsService() {
        return AlbumsServiceFactory.proxyProvideAlbumsService(this.albumsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.apiClient()));
    }

    /**
     * Only stores its arguments; every object is built later, on demand, by the provide methods.
     */
    private DaggerNotificationCenterComponent(NotificationCenterModule notificationCenterModule, NotificationsModule notificationsModule, AlbumsModule albumsModule, CoreComponent coreComponent, Context context) {
        this.coreComponent = coreComponent;
        this.notificationCenterModule = notificationCenterModule;
        this.context = context;
        this.notificationsModule = notificationsModule;
        this.albumsModule = albumsModule;
    }
}
