/*
 * Builds the inbox screen's view model for a ViewModelProvider, handing it the context, analytics
 * logger, toast factory and conversation repository given to the constructor.
 */
package com.calvaria.feat_inbox;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_inbox.inbox.InboxViewModel;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class InboxViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final ConversationRepository inboxRepository;

    public InboxViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, ConversationRepository inboxRepository) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.inboxRepository = inboxRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts InboxViewModel itself or any of its supertypes, such as
        // ViewModel, so the cast below holds; any other requested class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(InboxViewModel.class)) throw new IllegalArgumentException("ViewModel not found");

        // Every call builds a new InboxViewModel with a fresh TagLogger tagged InboxViewModel.
        return (T) new InboxViewModel(
                context,
                analyticsModule,
                new TagLogger("InboxViewModel"),
                toaster,
                inboxRepository);
    }
}
