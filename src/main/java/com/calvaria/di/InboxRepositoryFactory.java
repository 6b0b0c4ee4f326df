package com.calvaria.di;

import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.settings.api.ConversationsService;

import f.a.b_2;
import f.a.d_2;

public final class InboxRepositoryFactory implements b_2<JobsApi> {

    /**
     * Delegates to AppModule.provideInboxRepository and passes the result through d_2.e.
     */
    public static JobsApi provideInboxRepository(final AppModule appModule, final ConversationsService inboxService) {
        return d_2.e(
                appModule.provideInboxRepository(inboxService));
    }
}
