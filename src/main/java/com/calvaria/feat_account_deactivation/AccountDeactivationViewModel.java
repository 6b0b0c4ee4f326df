package com.calvaria.feat_account_deactivation;

import androidx.lifecycle.u;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import g.b.r.b_2;

import i.g0.d.j_2;
import i.g0.d.k_2;
import i.z;

/**
 * View model driving the deactivate and reactivate dialogs; each state starts hidden and shows a
 * loading state while its request runs.
 */
public final class AccountDeactivationViewModel extends u {

    public static final Companion Companion = new Companion(null);
    private final androidx.lifecycle.n_2<ViewVisibility> deactivateState;
    private final androidx.lifecycle.n_2<ViewVisibility> reactivateState;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final UserRequests userRepository;
    private b_2 deactivateDisposable;
    private b_2 reactivateDisposable;

    public AccountDeactivationViewModel(AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster, UserRequests userRepository) {
        j_2.e(analyticsModule, "analyticsModule");
        j_2.e(logger, "logger");
        j_2.e(toaster, "toaster");
        j_2.e(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.deactivateState = new androidx.lifecycle.n_2<>();
        this.deactivateState.o(ViewVisibility.factory.hide());
        this.reactivateState = new androidx.lifecycle.n_2<>();
        this.reactivateState.o(ViewVisibility.factory.hide());
    }

    /**
     * Static accessors let the local callback classes reach private fields.
     */
    public static final AnalyticsLogger access$getAnalyticsModule$p(AccountDeactivationViewModel $this) {
        return $this.analyticsModule;
    }

    public static final Logger access$getLogger$p(AccountDeactivationViewModel $this) {
        return $this.logger;
    }

    public static final ToastFactory access$getToaster$p(AccountDeactivationViewModel $this) {
        return $this.toaster;
    }

    @Override
    protected void d() {
        super.d();
        b_2 deactivateDisposable = this.deactivateDisposable;
        if (deactivateDisposable != null) {
            deactivateDisposable.dispose();
        }
        b_2 reactivateDisposable = this.reactivateDisposable;
        if (reactivateDisposable != null) {
            reactivateDisposable.dispose();
        }
    }

    public final androidx.lifecycle.n_2<ViewVisibility> getDeactivateState() {
        return this.deactivateState;
    }

    public final androidx.lifecycle.n_2<ViewVisibility> getReactivateState() {
        return this.reactivateState;
    }

    /**
     * Shows loading, then on success logs, hides and calls success; on failure logs, hides, toasts
     * and logs the error but never calls success.
     */
    public final void deactivateAccount(final i.g0.c.a<z> success) {
        j_2.e(success, "success");
        this.deactivateState.o(ViewVisibility.factory.showEmpty());
        final class DeactivateSuccess
            extends k_2<z>
            implements i.g0.c.a<z>
        {

            DeactivateSuccess() {
                super(0);
            }


            @Override
            public z invoke() {
                // The trailing 2 and nulls are the default-argument mask: only the error message
                // argument is left to its default.
                AnalyticsLogger.logDeactivateAccount$default(AccountDeactivationViewModel.access$getAnalyticsModule$p(AccountDeactivationViewModel.this), true, null, 2, null);
                AccountDeactivationViewModel.this.getDeactivateState().o(ViewVisibility.factory.hide());
                success.invoke();
                return z.a;
            }
        }

        final class DeactivateFailure
            extends k_2<z>
            implements i.g0.c.l_2<CalvariaError, z>
        {

            DeactivateFailure() {
                super(1);
            }


            @Override
            public z invoke(CalvariaError it) {
                j_2.e(it, "it");
                AccountDeactivationViewModel.access$getAnalyticsModule$p(AccountDeactivationViewModel.this).logDeactivateAccount(false, it.toString());
                AccountDeactivationViewModel.this.getDeactivateState().o(ViewVisibility.factory.hide());
                AccountDeactivationViewModel.access$getToaster$p(AccountDeactivationViewModel.this).createEmptyToast();
                AccountDeactivationViewModel.access$getLogger$p(AccountDeactivationViewModel.this).e(j_2.l("Can't deactivate account: ", it));
                return z.a;
            }
        }


        // Calls resetPassword for deactivation; a second call overwrites the earlier disposable
        // without disposing it.
        this.deactivateDisposable = this.userRepository.resetPassword(new DeactivateSuccess(), new DeactivateFailure());
    }

    /**
     * Same flow as deactivateAccount, for reactivation.
     */
    public final void reactivateAccount(final i.g0.c.a<z> success) {
        j_2.e(success, "success");
        this.reactivateState.o(ViewVisibility.factory.showEmpty());
        final class ReactivateSuccess
            extends k_2<z>
            implements i.g0.c.a<z>
        {

            ReactivateSuccess() {
                super(0);
            }


            @Override
            public z invoke() {
                AnalyticsLogger.logReactivateAccount$default(AccountDeactivationViewModel.access$getAnalyticsModule$p(AccountDeactivationViewModel.this), true, null, 2, null);
                AccountDeactivationViewModel.this.getReactivateState().o(ViewVisibility.factory.hide());
                success.invoke();
                return z.a;
            }
        }

        final class ReactivateFailure
            extends k_2<z>
            implements i.g0.c.l_2<CalvariaError, z>
        {

            ReactivateFailure() {
                super(1);
            }


            @Override
            public z invoke(CalvariaError it) {
                j_2.e(it, "it");
                AccountDeactivationViewModel.access$getAnalyticsModule$p(AccountDeactivationViewModel.this).logReactivateAccount(false, it.toString());
                AccountDeactivationViewModel.this.getReactivateState().o(ViewVisibility.factory.hide());
                AccountDeactivationViewModel.access$getToaster$p(AccountDeactivationViewModel.this).createEmptyToast();
                AccountDeactivationViewModel.access$getLogger$p(AccountDeactivationViewModel.this).e(j_2.l("Can't reactivate account: ", it));
                return z.a;
            }
        }


        // Calls logout for reactivation; the earlier disposable is overwritten, not disposed.
        this.reactivateDisposable = this.userRepository.logout(new ReactivateSuccess(), new ReactivateFailure());
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(i.g0.d.g_2 marker) {
            this();
        }
    }
}
