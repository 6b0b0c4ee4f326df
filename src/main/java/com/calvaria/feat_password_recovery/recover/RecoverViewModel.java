/*
 * Holds the recovery screen's visibility state and sends a password reset request through
 * PasswordRepository. The state starts as hide(), changes to showEmpty() when a request starts,
 * and returns to hide() on either outcome. On success it logs a positive analytics event and runs
 * the caller's callback. On failure it logs the error, records a negative event and, for some
 * error types, shows a toast. The repository receives both outcomes as Kotlin function objects.
 */
package com.calvaria.feat_password_recovery.recover;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_password_recovery.StringIds;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Requests a password reset and exposes the current view state.
 */
public final class RecoverViewModel extends ViewModel {

  private final Logger logger;
  private final ToastFactory toaster;
  private final AnalyticsLogger analyticsModule;
  private final PasswordRepository passwordRepository;
  private final MutableLiveData<ViewVisibility> state;
  public static final Companion Companion = new Companion(null);

  public RecoverViewModel(Logger logger, ToastFactory toaster, AnalyticsLogger analyticsModule, PasswordRepository passwordRepository) {
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(passwordRepository, "passwordRepository");
    this.logger = logger;
    this.toaster = toaster;
    this.analyticsModule = analyticsModule;
    this.passwordRepository = passwordRepository;
    MutableLiveData<ViewVisibility> state = new MutableLiveData<>();
    state.setValue(ViewVisibility.factory.hide());
    this.state = state;
  }

  public final MutableLiveData<ViewVisibility> getState() {
    return this.state;
  }

  public final void requestPasswordReset(String email, Function0<Unit> success) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(success, "success");
    // LiveData.setValue must run on the main thread, so this method and the repository's callbacks
    // must all run there.
    this.state.setValue(ViewVisibility.factory.showEmpty());
    final class OnSuccess extends Lambda implements Function0 {
      public final void onSuccess() {
        // Passes true and leaves the second argument at its default, which mask 2 selects.
        AnalyticsLogger.logRecoverPassword$default(analyticsModule, true, null, 2, null);
        state.setValue(ViewVisibility.factory.hide());
        // The caller's callback runs only after the state is back to hide().
        success.invoke();
      }

      @Override
      public Object invoke() {
        onSuccess();
        return Unit.INSTANCE;
      }

      OnSuccess() {
        super(0);
      }
    }
    final class OnFailure extends Lambda implements Function1 {
      public final void onFailure(PasswordRepository.PasswordErrorType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        logger.e(Intrinsics.stringPlus("Can't retrieve password: ", it));
        // The enum constant's name is recorded as the failure reason.
        analyticsModule.logRecoverPassword(false, it.name());
        state.setValue(ViewVisibility.factory.hide());
        switch (it) {
          case NO_ACCOUNT_FOUND:
            toaster.createLongToastFromResource(StringIds.NO_ACCOUNT_FOUND_MESSAGE);
            break;
          case OTHER:
            toaster.createEmptyToast();
            break;
          // Any other error type shows no toast; the state is already hidden.
          default:
            break;
        }
      }

      @Override
      public Object invoke(Object error) {
        // The repository passes the error as an Object, so it is cast back to PasswordErrorType;
        // any other type throws ClassCastException.
        onFailure((PasswordRepository.PasswordErrorType) error);
        return Unit.INSTANCE;
      }

      OnFailure() {
        super(1);
      }
    }
    // Each call creates new handler instances that capture its own success callback, so
    // overlapping requests each run their own callback.
    this.passwordRepository.retrievePassword(email, new OnSuccess(), new OnFailure());
  }

  public static final class Companion {
    private Companion() {  }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}
