/*
 * Static adapter that lets the component call InboxModule.provideViewModelFactory with
 * already-resolved arguments. If the module returns null, Dagger's checkNotNullFromProvides throws
 * NullPointerException, so injected code never receives a null factory.
 */
package com.calvaria.feat_inbox.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

public final class InboxModuleProvideViewModelFactoryFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(
      InboxModule instance, Context context, AnalyticsLogger analyticsModule,
      ToastFactory toaster, ConversationRepository inboxRepository) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, toaster, inboxRepository));
  }
}
