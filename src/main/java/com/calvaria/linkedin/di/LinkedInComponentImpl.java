/*
 * Injects a LinkedInManagerImpl with a token store and an auth service taken from the module on
 * each inject call. The builder must receive a module before build, and each provided object is
 * checked for null.
 */
package com.calvaria.linkedin.di;

import com.calvaria.linkedin.LinkedInManagerImpl;
import com.calvaria.linkedin.LinkedInManagerInjector;

import dagger.internal.Preconditions;

/**
 * Fills LinkedInManagerImpl's token store and service from the module; nothing is cached.
 */
public final class LinkedInComponentImpl {
    private final LinkedInModule linkedInModule;

    private LinkedInComponentImpl(LinkedInModule linkedInModuleParam) {
        this.linkedInModule = linkedInModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call asks the module again, so two injected managers get separate token stores and
     * services.
     */
    public void inject(LinkedInManagerImpl instance) {
        LinkedInManagerInjector.setAccessTokenManager(instance,
                Preconditions.checkNotNullFromProvides(linkedInModule.provideAccessTokenManager()));
        LinkedInManagerInjector.setRepository(instance,
                Preconditions.checkNotNullFromProvides(linkedInModule.provideRepository()));
    }

    public static final class Builder {
        private LinkedInModule linkedInModule;

        private Builder() {
        }

        public Builder linkedInModule(LinkedInModule linkedInModule) {
            // A null module is rejected here rather than at build.
            this.linkedInModule = Preconditions.checkNotNull(linkedInModule);
            return this;
        }

        public LinkedInComponentImpl build() {
            // Throws if linkedInModule was never called.
            Preconditions.checkBuilderRequirement(linkedInModule, LinkedInModule.class);
            return new LinkedInComponentImpl(linkedInModule);
        }
    }
}
