/*
 * Builds the component that injects the about bottom sheet's fields. The static builder collects a
 * context and a core component, checks that both are set, and constructs the component. inject
 * then copies three values from the core component into the sheet through AboutFieldInjector. Each
 * value is checked against null as it is read, so a core component that returns null fails when
 * injection runs rather than leaving an empty field.
 */
package com.calvaria.feat_about.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_about.AboutBottomSheet;
import com.calvaria.feat_about.AboutFieldInjector;

import dagger.internal.Preconditions;

public final class DaggerAboutComponent implements AboutComponent {
    private final CoreComponent coreComponent;
    private final DaggerAboutComponent self;

    private DaggerAboutComponent(
            CoreComponent coreComponentParam,
            Context contextParam) {
        self = this;
        this.coreComponent = coreComponentParam;
    }

    /**
     * Returns a new builder on each call, so separate components never share builder state.
     */
    public static AboutComponent.Builder builder() {
        return new AboutComponentBuilder();
    }

    @Override
    public void inject(AboutBottomSheet bottomSheet) {
        injectAboutActivity(bottomSheet);
    }

    /**
     * Reads analytics, utils and preferences from the core component on every call, so each
     * injection gets what the core component returns at that moment; the utils value is stored in
     * the toaster field.
     */
    private AboutBottomSheet injectAboutActivity(AboutBottomSheet instance) {
        AboutFieldInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        AboutFieldInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.utils()));
        AboutFieldInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferences()));
        return instance;
    }

    private static final class AboutComponentBuilder implements AboutComponent.Builder {
        private CoreComponent coreComponent;

        private Context context;

        @Override
        public AboutComponentBuilder withCoreComponent(CoreComponent coreComponent) {
            // Preconditions.checkNotNull is applied to every argument before it is stored, so a null argument is
            // handled there rather than later in build.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        @Override
        public AboutComponentBuilder withContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AboutComponent build() {
            // Both required values are checked by Preconditions.checkBuilderRequirement before construction; context goes first,
            // so it is the one reported when both are missing.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerAboutComponent(coreComponent, context);
        }
    }
}
