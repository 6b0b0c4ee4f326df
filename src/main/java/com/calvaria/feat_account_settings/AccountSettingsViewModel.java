/*
 * Sends edited account settings through the user requests and exposes a visibility state for the
 * screen. saveAccountSettings sets the state to shown and starts the request; both result
 * callbacks set it back to hidden and log the outcome, then either run the caller's success
 * callback or show a toast.
 */
package com.calvaria.feat_account_settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.account.AccountSettings;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the member's names, username and password; the state is shown while the request runs.
 */
public final class AccountSettingsViewModel extends ViewModel {
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UserRequests userRepository;
    /**
     * Starts hidden, so observers see no progress before any save.
     */
    private final MutableLiveData<ViewVisibility> state = new MutableLiveData<>();
    private Disposable saveDisposable;

    public AccountSettingsViewModel(AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.state.setValue(ViewVisibility.factory.hide());
    }

    public final MutableLiveData<ViewVisibility> getState() {
        return state;
    }

    public final void saveAccountSettings(AccountSettings accountSettings, final Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(accountSettings, "accountSettings");
        Intrinsics.checkNotNullParameter(success, "success");
        // Taken before the request so both callbacks log the same flag; an empty password logs
        // false.
        final boolean hasPassword = accountSettings.getPassword().length() > 0;
        state.setValue(ViewVisibility.factory.showEmpty());
        // Only the latest request's Disposable is kept, for onCleared.
        saveDisposable = userRepository.editAccountSettings(accountSettings, () -> {
            analyticsModule.logUpdateAccountSettings(hasPassword, true, null);
            state.setValue(ViewVisibility.factory.hide());
            // success runs after the state is hidden, so the caller sees the finished state.
            success.invoke();
            return Unit.INSTANCE;
        }, error -> {
            // On failure the error's toString is logged and success is never invoked.
            analyticsModule.logUpdateAccountSettings(hasPassword, false, error.toString());
            state.setValue(ViewVisibility.factory.hide());
            toaster.createEmptyToast();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null when no save was started.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
