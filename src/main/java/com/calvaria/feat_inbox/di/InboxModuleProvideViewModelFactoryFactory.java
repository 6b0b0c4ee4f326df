package com.calvaria.feat_inbox.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.utils.toast.ToastFactory;

import f.a.b_2;
import f.a.d_2;

/**
 * Static bridge used by the generated component to call the module.
 */
public final class InboxModuleProvideViewModelFactoryFactory implements b_2<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactory(
      InboxModule instance, Context context, AnalyticsLogger analyticsModule,
      ToastFactory toaster, ConversationRepository inboxRepository) {
    // The module's result is passed through d_2.e before being returned.
    return d_2.e(instance.provideViewModelFactory(context, analyticsModule, toaster, inboxRepository));
  }
}
