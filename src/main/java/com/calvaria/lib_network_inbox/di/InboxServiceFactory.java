package com.calvaria.lib_network_inbox.di;

import com.calvaria.lib_network_inbox.ConversationService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class InboxServiceFactory {
  /**
   * Delegates to the module; the created service goes through Preconditions.e before it is returned.
   */
  public static ConversationService provideInstance(InboxModule module, CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideInboxService(retrofit));
  }
}
