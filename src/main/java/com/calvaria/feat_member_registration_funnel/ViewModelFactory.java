/*
 * Builds the registration feature's view models for ViewModelProvider. It hands each one the
 * shared dependencies it needs and a new TagLogger of its own.
 */
package com.calvaria.feat_member_registration_funnel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterViewModel;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context appContext;
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final UserRequests userRepository;
    private final ListService listRepository;

    public ViewModelFactory(Context context, AnalyticsLogger analyticsModule,
                            ToastFactory toaster, UserRequests userRepository,
                            ListService listRepository) {
        this.appContext = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.listRepository = listRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        // SkipRegisterViewModel gets no Context or ListService; those go only to the funnel view
        // model.
        if (modelClass.isAssignableFrom(SkipRegisterViewModel.class)) {
            viewModel = new SkipRegisterViewModel(analytics, toaster, new TagLogger("SkipRegisterVM"), userRepository);
        } else
            viewModel = modelClass.isAssignableFrom(MemberRegistrationFunnelViewModel.class)
                    ? new MemberRegistrationFunnelViewModel(appContext, analytics, new TagLogger("MemverRegistrationFunnelVM"), toaster, listRepository, userRepository) : null;
        if (viewModel != null) {
            // The cast is unchecked; it holds because the chosen branch built a class assignable
            // to modelClass.
            return (T) viewModel;
        }
        // Any other requested class, such as an unrelated view model, ends here.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
