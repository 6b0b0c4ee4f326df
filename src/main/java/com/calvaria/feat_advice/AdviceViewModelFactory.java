/*
 * Creates the three advice view models for ViewModelProvider, and all three share one Context and
 * one AdviceRepository. Only the search view model also receives the AnalyticsLogger. Each model
 * gets a new TagLogger with its own tag.
 */
package com.calvaria.feat_advice;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_advice.details.AdviceViewModel;
import com.calvaria.feat_advice.list.AdvicesViewModel;
import com.calvaria.feat_advice.search.AdviceSearchViewModel;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.utils.logging.TagLogger;

public final class AdviceViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final AdviceRepository adviceRepository;

    public AdviceViewModelFactory(Context context, AnalyticsLogger analyticsModule, AdviceRepository adviceRepository) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.adviceRepository = adviceRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T viewModel;
        // isAssignableFrom is true when the requested class is the concrete class or one of its
        // supertypes. For example, a request for ViewModel.class itself matches this first branch
        // and returns an AdvicesViewModel.
        if (modelClass.isAssignableFrom(AdvicesViewModel.class)) {
            viewModel = (T) new AdvicesViewModel(this.context, new TagLogger("AdvicesVM"), this.adviceRepository);
        } else if (modelClass.isAssignableFrom(AdviceViewModel.class)) {
            viewModel = (T) new AdviceViewModel(this.context, new TagLogger("AdviceVM"), this.adviceRepository);
        } else if (modelClass.isAssignableFrom(AdviceSearchViewModel.class)) {
            viewModel = (T) new AdviceSearchViewModel(this.context, this.analyticsModule, new TagLogger("AdviceSearchVM"), this.adviceRepository);
        } else {
            // Any other requested class fails here instead of getting a null view model.
            throw new IllegalArgumentException("ViewModel not found");
        }
        return viewModel;
    }
}
