/*
 * Supplies the ViewModelProvider.Factory for the advice screens by wrapping a Context, an
 * AnalyticsLogger and an AdviceRepository in a new AdviceViewModelFactory on every call.
 */
package com.calvaria.feat_advice.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_advice.AdviceViewModelFactory;
import com.calvaria.lib_network_advice.AdviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AdviceModule {

    /**
     * Each argument is null-checked before construction, so a missing dependency fails here rather
     * than later inside a view model.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule, AdviceRepository adviceRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(adviceRepository, "adviceRepository");
        return new AdviceViewModelFactory(context, analyticsModule, adviceRepository);
    }
}
