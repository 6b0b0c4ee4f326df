/*
 * Supplies the inbox screen's ViewModelProvider.Factory by wrapping the context, analytics logger,
 * toast factory and conversation repository in an InboxViewModelFactory. It keeps no fields, so
 * each call produces its own factory object.
 */
package com.calvaria.feat_inbox.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_inbox.InboxViewModelFactory;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class InboxModule {
    public final ViewModelProvider.Factory provideViewModelFactory(
        Context context,
        AnalyticsLogger analyticsModule,
        ToastFactory toaster,
        ConversationRepository inboxRepository
    ) {
        return new InboxViewModelFactory(
            context,
            analyticsModule,
            toaster,
            inboxRepository
        );
    }
}
