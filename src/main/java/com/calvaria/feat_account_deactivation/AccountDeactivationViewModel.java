/*
 * Runs account deactivation and reactivation requests and publishes one ViewVisibility per
 * operation for the UI. Each call sets its state to showEmpty, hands success and failure callbacks
 * to UserRequests and keeps the returned Disposable. Both callbacks set the state back to hide and
 * log the outcome to analytics. Success also runs the caller's callback, while failure calls
 * createEmptyToast and logs an error. onCleared disposes whichever requests are still held.
 */
package com.calvaria.feat_account_deactivation;

import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccountDeactivationViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);
    private final androidx.lifecycle.MutableLiveData<ViewVisibility> deactivateState;
    private final androidx.lifecycle.MutableLiveData<ViewVisibility> reactivateState;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final UserRequests userRepository;
    private Disposable deactivateDisposable;
    private Disposable reactivateDisposable;

    public AccountDeactivationViewModel(AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster, UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.deactivateState = new androidx.lifecycle.MutableLiveData<>();
        // Starting at hide means the fragment's dialog can be cancelled until a request begins.
        this.deactivateState.setValue(ViewVisibility.factory.hide());
        this.reactivateState = new androidx.lifecycle.MutableLiveData<>();
        this.reactivateState.setValue(ViewVisibility.factory.hide());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable deactivateDisposable = this.deactivateDisposable;
        if (deactivateDisposable != null) {
            deactivateDisposable.dispose();
        }
        Disposable reactivateDisposable = this.reactivateDisposable;
        if (reactivateDisposable != null) {
            reactivateDisposable.dispose();
        }
    }

    public final androidx.lifecycle.MutableLiveData<ViewVisibility> getDeactivateState() {
        return this.deactivateState;
    }

    public final androidx.lifecycle.MutableLiveData<ViewVisibility> getReactivateState() {
        return this.reactivateState;
    }

    public final void deactivateAccount(final kotlin.jvm.functions.Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        // The fragment reads this showEmpty value to stop the user from cancelling while the
        // request runs.
        this.deactivateState.setValue(ViewVisibility.factory.showEmpty());
        final class DeactivateSuccess
            extends Lambda<Unit>
            implements kotlin.jvm.functions.Function0<Unit>
        {

            DeactivateSuccess() {
                super(0);
            }


            @Override
            public Unit invoke() {
                // Uses the default for the omitted error argument; the failure path passes the
                // error text instead.
                AnalyticsLogger.logDeactivateAccount$default(AccountDeactivationViewModel.this.analyticsModule, true, null, 2, null);
                // The state returns to hide before the caller's callback runs, so the dialog can
                // be cancelled again by the time it dismisses.
                AccountDeactivationViewModel.this.getDeactivateState().setValue(ViewVisibility.factory.hide());
                success.invoke();
                return Unit.INSTANCE;
            }
        }

        final class DeactivateFailure
            extends Lambda<Unit>
            implements kotlin.jvm.functions.Function1<CalvariaError, Unit>
        {

            DeactivateFailure() {
                super(1);
            }


            @Override
            public Unit invoke(CalvariaError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountDeactivationViewModel.this.analyticsModule.logDeactivateAccount(false, it.toString());
                AccountDeactivationViewModel.this.getDeactivateState().setValue(ViewVisibility.factory.hide());
                // Failure calls createEmptyToast but not success, so the caller's dialog is not
                // dismissed.
                AccountDeactivationViewModel.this.toaster.createEmptyToast();
                AccountDeactivationViewModel.this.logger.e(Intrinsics.stringPlus("Can't deactivate account: ", it));
                return Unit.INSTANCE;
            }
        }


        // A second call overwrites the earlier disposable without disposing it.
        this.deactivateDisposable = this.userRepository.deactivateAccount(new DeactivateSuccess(), new DeactivateFailure());
    }

    /**
     * Works like deactivateAccount, but with reactivateState, the reactivate request and the
     * reactivate analytics event.
     */
    public final void reactivateAccount(final kotlin.jvm.functions.Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        this.reactivateState.setValue(ViewVisibility.factory.showEmpty());
        final class ReactivateSuccess
            extends Lambda<Unit>
            implements kotlin.jvm.functions.Function0<Unit>
        {

            ReactivateSuccess() {
                super(0);
            }


            @Override
            public Unit invoke() {
                AnalyticsLogger.logReactivateAccount$default(AccountDeactivationViewModel.this.analyticsModule, true, null, 2, null);
                // Hide is set before success runs, in the same order as the deactivate path.
                AccountDeactivationViewModel.this.getReactivateState().setValue(ViewVisibility.factory.hide());
                success.invoke();
                return Unit.INSTANCE;
            }
        }

        final class ReactivateFailure
            extends Lambda<Unit>
            implements kotlin.jvm.functions.Function1<CalvariaError, Unit>
        {

            ReactivateFailure() {
                super(1);
            }


            @Override
            public Unit invoke(CalvariaError it) {
                // Failure logs false with the error text, resets the state and does not call
                // success.
                Intrinsics.checkNotNullParameter(it, "it");
                AccountDeactivationViewModel.this.analyticsModule.logReactivateAccount(false, it.toString());
                AccountDeactivationViewModel.this.getReactivateState().setValue(ViewVisibility.factory.hide());
                AccountDeactivationViewModel.this.toaster.createEmptyToast();
                AccountDeactivationViewModel.this.logger.e(Intrinsics.stringPlus("Can't reactivate account: ", it));
                return Unit.INSTANCE;
            }
        }


        // The earlier disposable is overwritten, not disposed.
        this.reactivateDisposable = this.userRepository.reactivateAccount(new ReactivateSuccess(), new ReactivateFailure());
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
