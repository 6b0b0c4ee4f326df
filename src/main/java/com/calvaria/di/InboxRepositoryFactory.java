/*
 * A static helper that wraps a ConversationsService, such as one from InboxServiceFactory, in the
 * JobsApi repository through AppModule.
 */
package com.calvaria.di;

import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.settings.api.ConversationsService;

import dagger.internal.Preconditions;

public final class InboxRepositoryFactory {

    /**
     * Delegates to AppModule.provideInboxRepository and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static JobsApi provideInboxRepository(final AppModule appModule, final ConversationsService inboxService) {
        // A null result throws NullPointerException here rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideInboxRepository(inboxService));
    }
}
