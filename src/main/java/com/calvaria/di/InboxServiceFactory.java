package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.ConversationsService;

import f.a.b_2;
import f.a.d_2;

public final class InboxServiceFactory implements b_2<ConversationsService> {

    /**
     * Delegates to AppModule.provideInboxService and passes the result through d_2.e.
     */
    public static ConversationsService provideInboxService(final AppModule appModule, final CalvariaApiClient retrofit) {
        return d_2.e(
                appModule.provideInboxService(retrofit));
    }
}
