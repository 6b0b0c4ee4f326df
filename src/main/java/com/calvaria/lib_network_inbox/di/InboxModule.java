/*
 * Supplies the inbox networking objects: a ConversationService created from the shared API client,
 * then a ConversationRepositoryImpl wrapping that service, so the service has to be provided
 * before the repository.
 */
package com.calvaria.lib_network_inbox.di;

import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.ConversationRepositoryImpl;
import com.calvaria.lib_network_inbox.ConversationService;
import com.calvaria.networking.CalvariaApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class InboxModule {
    public final ConversationService provideInboxService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.createService(ConversationService.class);
    }

    public final ConversationRepository provideInboxRepository(ConversationService inboxService) {
        Intrinsics.checkNotNullParameter(inboxService, "inboxService");
        // Each call builds a new repository; the module keeps no state of its own.
        return new ConversationRepositoryImpl(inboxService);
    }
}
