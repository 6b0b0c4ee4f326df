/*
 * Assembles the events feature's dependencies on top of a CoreComponent and a Context. The builder
 * requires both and creates the four modules. Each public inject method writes values such as
 * logger, analytics, toaster, preferences and a ViewModelProvider.Factory into the given activity
 * or fragment. getViewModelFactory calls the events and news repository and service providers
 * again on every call, and this class keeps none of their results. Each value taken from the core
 * component passes checkNotNullFromComponent, which throws if the core component returns null.
 */
package com.calvaria.feat_events.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_events.EventsActivity;
import com.calvaria.feat_events.EventsActivityInjector;
import com.calvaria.feat_events.about.EventAboutFragment;
import com.calvaria.feat_events.about.EventAboutFragmentInjector;
import com.calvaria.feat_events.attendees.AttendeesActivity;
import com.calvaria.feat_events.attendees.AttendeesActivityInjector;
import com.calvaria.feat_events.feed.EventFeedFragment;
import com.calvaria.feat_events.feed.EventsInjector;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_events.EventsService;
import com.calvaria.lib_network_events.di.EventsModule;
import com.calvaria.lib_network_events.di.EventsRepositoryFactory;
import com.calvaria.lib_network_events.di.EventsServiceFactory;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.NewsService;
import com.calvaria.lib_network_news.di.NewsModule;
import com.calvaria.lib_network_news.di.NewsRepositoryFactory;
import com.calvaria.lib_network_news.di.NewsServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerEventsComponent implements EventsComponent {
    /**
     * Source of the logger, analytics, toaster, preferences, navigator, session, locale, UTM and
     * network client values.
     */
    private final CoreComponent coreComponent;

    private final DaggerEventsComponent self = this;

    private final EventsViewModelModule eventsModule;

    /**
     * Passed to both the view model factory and the attachment picker.
     */
    private final Context context;

    private final EventsModule eventsNetworkModule;

    private final NewsModule newsNetworkModule;

    private final AttachmentOpenerManagerProvider attachmentModule;

    private DaggerEventsComponent(EventsViewModelModule eventsModuleParam, EventsModule eventsNetworkModuleParam,
            NewsModule newsNetworkModuleParam, AttachmentOpenerManagerProvider attachmentModuleParam,
            CoreComponent coreComponentParam, Context contextParam) {
        this.coreComponent = coreComponentParam;
        this.eventsModule = eventsModuleParam;
        this.context = contextParam;
        this.eventsNetworkModule = eventsNetworkModuleParam;
        this.newsNetworkModule = newsNetworkModuleParam;
        this.attachmentModule = attachmentModuleParam;

    }

    public static EventsComponent.Builder builder() {
        return new EventsComponentBuilder();
    }

    /**
     * Calls getEventsApi each time, so the events service is requested again for every view model
     * factory built.
     */
    private EventsApi getEventsRepository() {
        return EventsRepositoryFactory.proxyProvideEventsRepository(eventsNetworkModule, getEventsApi());
    }

    /**
     * The service is built over the core component's network client, which must not be null.
     */
    private EventsService getEventsApi() {
        return EventsServiceFactory
                .proxyProvideEventsService(eventsNetworkModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
    }

    /**
     * Activity-level logger, session manager and navigator come first, then the view model
     * factory.
     */
    private AttendeesActivity injectAttendeesActivityMembers(AttendeesActivity instance) {
        ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
        AttendeesActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
    }

    /**
     * The fragment receives a logger, a view model factory and analytics.
     */
    private EventAboutFragment injectEventDetailMembers(EventAboutFragment instance) {
        BaseInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        EventAboutFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
        EventAboutFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
        return instance;
    }

    /**
     * All five EventsInjector setters run here, and the attachment picker is requested again for
     * each injected fragment.
     */
    private EventFeedFragment injectFeedMembers(EventFeedFragment instance) {
        BaseInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        EventsInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
        EventsInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
        EventsInjector.setAttachmentManager(instance, getAttachmentManager());
        EventsInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
        EventsInjector.setViewModelFactory(instance, getViewModelFactory());
        return instance;
    }

    /**
     * Built from the attachment module, the context and the core toaster.
     */
    private AttachmentPicker getAttachmentManager() {
        return AttachmentOpenerManagerFactory
                .provideAttachmentOpenerManager(attachmentModule, context,
                        Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    }

    /**
     * Also fills locale manager, toaster, analytics, UTM parameters and preferences before the
     * view model factory.
     */
    private EventsActivity injectEventsActivityMembers(EventsActivity instance) {
        ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
        BaseActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.localeManager()));
        BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
        EventsActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
        EventsActivityInjector.injectUtmParamsManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.utmParamsManager()));
        EventsActivityInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
        EventsActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
    }

    /**
     * Calls getNewsApi each time, mirroring the events path.
     */
    private NewsRepository getNewsRepository() {
        return NewsRepositoryFactory.createNewsRepository(newsNetworkModule, getNewsApi());
    }

    private NewsService getNewsApi() {
        return NewsServiceFactory.createNewsService(newsNetworkModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
    }

    /**
     * Argument order follows provideEventsViewModel: module, context, analytics, toaster,
     * preferences, events API, news repository.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
        return EventsViewModelModule_ProvideFactory
                .provideEventsViewModel(eventsModule, context, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
                        Preconditions.checkNotNullFromComponent(coreComponent.toaster()),
                        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()), getEventsRepository(), getNewsRepository());
    }

    /**
     * Each public inject method delegates and drops the returned instance, since the argument is
     * filled in place.
     */
    @Override
    public void injectFeed(EventFeedFragment eventFeedFragment) {
        injectFeedMembers(eventFeedFragment);
    }

    @Override
    public void injectEventDetail(EventAboutFragment eventAboutFragment) {
        injectEventDetailMembers(eventAboutFragment);
    }

    @Override
    public void injectEventsActivity(EventsActivity eventsActivity) {
        injectEventsActivityMembers(eventsActivity);
    }

    @Override
    public void injectAttendeesActivity(AttendeesActivity attendeesActivity) {
        injectAttendeesActivityMembers(attendeesActivity);
    }

    /**
     * Collects the two required inputs; the modules themselves are created only in build.
     */
    private static final class EventsComponentBuilder implements EventsComponent.Builder {
        private Context context;

        private CoreComponent coreComponent;

        @Override
        public EventsComponentBuilder context(Context build) {
            // checkNotNull throws NullPointerException at once for a null argument instead of
            // deferring to build.
            this.context = Preconditions.checkNotNull(build);
            return this;
        }

        @Override
        public EventsComponentBuilder coreComponent(CoreComponent build) {
            this.coreComponent = Preconditions.checkNotNull(build);
            return this;
        }

        @Override
        public EventsComponent build() {
            // checkBuilderRequirement throws IllegalStateException if a setter was never called.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // Each build creates new module instances, so two components share only the core
            // component and the context.
            return new DaggerEventsComponent(new EventsViewModelModule(), new EventsModule(), new NewsModule(),
                    new AttachmentOpenerManagerProvider(), coreComponent, context);
        }
    }
}
