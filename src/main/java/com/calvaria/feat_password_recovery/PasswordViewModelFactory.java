/*
 * Builds the two password-recovery view models for ViewModelProvider from four dependencies
 * captured at construction. Each create call checks the requested class against RecoverViewModel
 * first and PasswordResetViewModel second. Every model it builds gets its own new TagLogger and
 * shares the toaster, analytics logger and repository. Only the reset model also receives the
 * Context.
 */
package com.calvaria.feat_password_recovery;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_password_recovery.recover.RecoverViewModel;
import com.calvaria.feat_password_recovery.reset.PasswordResetViewModel;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class PasswordViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final PasswordRepository passwordRepository;

    public PasswordViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, PasswordRepository passwordRepository) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.passwordRepository = passwordRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel model;

        // isAssignableFrom is true when modelClass is RecoverViewModel or one of its supertypes,
        // so a request for ViewModel.class itself also lands here and gets a RecoverViewModel.
        if (modelClass.isAssignableFrom(RecoverViewModel.class)) {
            model = new RecoverViewModel(new TagLogger("RetrievePasswordVM"), toaster, analyticsModule, passwordRepository);
        } else if (modelClass.isAssignableFrom(PasswordResetViewModel.class)) {
            model = new PasswordResetViewModel(context, analyticsModule, new TagLogger("PasswordResetVM"), toaster, passwordRepository);
        } else {
            // Any class that matches neither branch is rejected, so a new view model needs its own
            // branch above.
            throw new IllegalArgumentException("ViewModel not found");
        }
        // The cast is unchecked, but it holds because each branch runs only when the built type is
        // assignable to T.
        return (T) model;
    }
}
