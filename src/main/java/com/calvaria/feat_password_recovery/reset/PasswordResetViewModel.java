/*
 * Drives a password reset by exposing a length rule and a match rule for the entered passwords,
 * then sending the token and both passwords to PasswordRepository. The outcome is reported through
 * a visibility LiveData, analytics, a log line on failure and a toast. The visibility starts
 * hidden, switches to the shown-empty state while a request runs and goes back to hidden in either
 * callback. The stored Disposable is the only mutable state, and onCleared disposes it so the
 * pending request ends with the ViewModel.
 */
package com.calvaria.feat_password_recovery.reset;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_password_recovery.R;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one reset request at a time; a new reset call disposes the previous one before
 * replacing the stored disposable.
 */
public final class PasswordResetViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Subscription of the latest reset request. It is null until resetPassword first runs.
     */
    private Disposable disposable;

    private final Context context;

    private final AnalyticsLogger analyticsModule;

    private final Logger logger;

    private final ToastFactory toaster;

    private final PasswordRepository passwordRepository;

    private final MutableLiveData<ViewVisibility> visibility;


    public PasswordResetViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster, PasswordRepository passwordRepository) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.passwordRepository = passwordRepository;
        MutableLiveData<ViewVisibility> liveData = new MutableLiveData<>();
        // Seeded with the hidden state so observers get a value before any reset starts.
        liveData.setValue(ViewVisibility.factory.hide());
        this.visibility = liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData<ViewVisibility> getVisibility() {
        return visibility;
    }

    public final boolean isPasswordLongEnough(String password) {
        // Counts UTF-16 chars, so exactly six passes: "abc12" (5) fails and "abc123" (6) passes. A
        // null password throws NullPointerException.
        return password.length() >= 6;
    }

    public final boolean doPasswordsMatch(String password, String repeatPassword) {
        // Null-safe, case-sensitive equality: two nulls match, but null against any string does
        // not.
        return Intrinsics.areEqual(password, repeatPassword);
    }

    /**
     * Neither check above is applied here, so the inputs go to the repository as given. success
     * runs only on the success path, after analytics, hiding and the toast.
     */
    public final void resetPassword(String token, String password, String repeatPassword, final Function0<Unit> success) {
        visibility.setValue(ViewVisibility.factory.showEmpty());
        Disposable previous = this.disposable;
        if (previous != null) {
            previous.dispose();
        }
        this.disposable = passwordRepository.resetPassword(token, password, repeatPassword, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The $default variant with mask 2 leaves the second parameter to its declared
                // default.
                AnalyticsLogger.logResetPassword$default(analyticsModule, true, null, 2, null);
                PasswordResetViewModel.this.getVisibility().setValue(ViewVisibility.factory.hide());
                String string = context.getString(R.string.password_reset_password_successfully_reset);
                toaster.createToast(string);
                success.invoke();
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError calvariaError) {
                // On failure the error text goes to analytics, the loading state is hidden, an
                // error is logged and a toast with no text is shown. The caller's success callback
                // is not invoked.
                analyticsModule.logResetPassword(false, calvariaError.toString());
                PasswordResetViewModel.this.getVisibility().setValue(ViewVisibility.factory.hide());
                logger.e(Intrinsics.stringPlus("Can't reset password: ", calvariaError));
                toaster.createEmptyToast();
                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
