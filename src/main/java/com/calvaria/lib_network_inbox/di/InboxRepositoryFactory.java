package com.calvaria.lib_network_inbox.di;

import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.ConversationService;

import dagger.internal.Preconditions;

public final class InboxRepositoryFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e before handing it to the caller.
   */
  public static ConversationRepository provideInstance(InboxModule module, ConversationService inboxService) {
    return Preconditions.checkNotNullFromProvides(module.provideInboxRepository(inboxService));
  }
}
