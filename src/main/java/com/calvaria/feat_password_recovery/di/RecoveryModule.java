/*
 * Supplies the ViewModelProvider.Factory for password recovery. It rejects any null argument, then
 * wraps the context, analytics logger, toast factory and repository in a new
 * PasswordViewModelFactory on every call.
 */
package com.calvaria.feat_password_recovery.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_password_recovery.PasswordViewModelFactory;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class RecoveryModule {

    public final ViewModelProvider.Factory provideRecoverViewModel(
        final Context context,
        final AnalyticsLogger analyticsModule,
        final ToastFactory toaster,
        final PasswordRepository passwordRepository) {

        // The names given here appear in the exception message and identify which argument was
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(passwordRepository, "passwordRepository");

        return new PasswordViewModelFactory(
            context,
            analyticsModule,
            toaster,
            passwordRepository
        );
    }
}
