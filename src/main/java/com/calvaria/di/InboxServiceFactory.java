/*
 * A static helper that asks AppModule for the ConversationsService built from the API client; the
 * result can feed InboxRepositoryFactory.
 */
package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.ConversationsService;

import dagger.internal.Preconditions;

public final class InboxServiceFactory {

    /**
     * Delegates to AppModule.provideInboxService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static ConversationsService provideInboxService(final AppModule appModule, final CalvariaApiClient retrofit) {
        // Fails fast with a NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideInboxService(retrofit));
    }
}
