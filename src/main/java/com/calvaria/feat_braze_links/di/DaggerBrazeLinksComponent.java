/*
 * Implements BrazeLinksComponent by copying values from CoreComponent into a BrazeLinksActivity.
 * builder() is the only way to obtain an instance, and its build() requires both context and
 * coreComponent. Injection sets the session manager, navigator, event tracker and logger through
 * ActivityInjector. It then sets the toaster, preferences and analytics through
 * BrazeLinksMembersInjector.
 */
package com.calvaria.feat_braze_links.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.feat_braze_links.BrazeLinksMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBrazeLinksComponent implements BrazeLinksComponent {
    private final DaggerBrazeLinksComponent self = this;
    private final CoreComponent coreComponent;
    public static BrazeLinksComponent.BrazeLinksComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void injectActivity(BrazeLinksActivity activity) {
        injectBrazeLinks(activity);
    }

    /**
     * Each core value passes through checkNotNullFromComponent. A null from CoreComponent
     * therefore throws here and leaves the activity holding only the values set before it.
     */
    private BrazeLinksActivity injectBrazeLinks(BrazeLinksActivity instance) {
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
        ActivityInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.eventTracker()));
        // Unlike the album screens, this activity also receives the core logger.
        ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        BrazeLinksMembersInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()));
        BrazeLinksMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferences()));
        BrazeLinksMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
        return instance;
    }

    private DaggerBrazeLinksComponent(CoreComponent coreComponentParam, Context contextParam) {
        this.coreComponent = coreComponentParam;
    }

    private static final class Builder implements BrazeLinksComponent.BrazeLinksComponentBuilder {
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
        public BrazeLinksComponent build() {
            // Throws if either setter was never called; the setters themselves already reject null
            // arguments.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerBrazeLinksComponent(coreComponent, context);
        }
    }
}
