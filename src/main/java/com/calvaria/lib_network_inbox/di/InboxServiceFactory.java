package com.calvaria.lib_network_inbox.di;

import com.calvaria.lib_network_inbox.ConversationService;
import com.calvaria.networking.ApiClient;

import f.a.b_2;
import f.a.d_2;

public final class InboxServiceFactory implements b_2<ConversationService> {
  /**
   * Delegates to the module; the created service goes through d_2.e before it is returned.
   */
  public static ConversationService provideInstance(InboxModule module, ApiClient retrofit) {
    return d_2.e(module.provideInboxService(retrofit));
  }
}
