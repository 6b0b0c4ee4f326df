package com.calvaria.lib_network_inbox.di;

import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.ConversationService;

import f.a.b_2;
import f.a.d_2;

public final class InboxRepositoryFactory implements b_2<ConversationRepository> {
  /**
   * Delegates to the module and passes the result through d_2.e before handing it to the caller.
   */
  public static ConversationRepository provideInstance(InboxModule module, ConversationService inboxService) {
    return d_2.e(module.provideInboxRepository(inboxService));
  }
}
