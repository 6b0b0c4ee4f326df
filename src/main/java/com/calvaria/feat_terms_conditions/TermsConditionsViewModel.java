/*
 * Holds the accept-terms request for the terms screen and exposes its progress as termsState.
 * acceptTerms sets the empty state, then passes a success action and an error handler to
 * userRepository.acceptTerms. Success logs a positive accept event and calls the caller's success
 * callback, leaving termsState unchanged; an error resets termsState to hide, logs the failure
 * with the error text and calls the failure callback.
 */
package com.calvaria.feat_terms_conditions;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TermsConditionsViewModel extends ViewModel {
      private final AnalyticsLogger analyticsModule;
      /**
       * Starts as hide, switches to showEmpty while a request runs and goes back to hide only on
       * error.
       */
      private final MutableLiveData<ViewVisibility> termsState;
      private final UserRequests userRepository;

      @NotNull
      public final MutableLiveData<ViewVisibility> getTermsState() {
            return this.termsState;
         }

      public final void acceptTerms(@NotNull Function0<Unit> success, @NotNull Function0<Unit> failure) {
            Intrinsics.checkNotNullParameter(success, "success");
            Intrinsics.checkNotNullParameter(failure, "failure");
            // Set on the caller's thread before the request, so the screen changes state at once;
            // setValue must run on the main thread.
            this.termsState.setValue(ViewVisibility.factory.showEmpty());

           // Local class capturing success and the outer view model; its invoke returns Unit as
           // Function0 requires.
           final class AcceptSuccessAction extends Lambda implements Function0 {
               public final void performAction() {
                   AnalyticsLogger.logAcceptNewTCEvent$default(TermsConditionsViewModel.this.analyticsModule, true, null, 2, null);
                   success.invoke();
               }

                @Override
                public Object invoke() {
                  performAction();
                    return Unit.INSTANCE;
                }

               AcceptSuccessAction() {
                   super(0);
               }
           }

           final class AcceptErrorHandler extends Lambda implements Function1 {


               /**
                * Because setValue is called here, userRepository must call this handler on the
                * main thread.
                */
               public final void handleError(@NotNull CalvariaError it) {
                   Intrinsics.checkNotNullParameter(it, "it");
                   TermsConditionsViewModel.this.getTermsState().setValue(ViewVisibility.factory.hide());
                   // The error's toString is what reaches the analytics event and the log line.
                   TermsConditionsViewModel.this.analyticsModule.logAcceptNewTCEvent(false, it.toString());
                   Log.e("TCVM", Intrinsics.stringPlus("Can't accept TC : ", it));
                   failure.invoke();
               }

                @Override
                public Object invoke(Object error) {
                    handleError((CalvariaError) error);
                    return Unit.INSTANCE;
                }

               AcceptErrorHandler() {
                   super(1);
               }
           }

         // Exactly one of these handlers is expected to run.
         this.userRepository.acceptTerms(new AcceptSuccessAction(), new AcceptErrorHandler());
      }

      public TermsConditionsViewModel(@NotNull AnalyticsLogger analyticsModule, @NotNull UserRequests userRepository) {
            Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
            Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            this.analyticsModule = analyticsModule;
            this.userRepository = userRepository;
            MutableLiveData<ViewVisibility> liveData = new MutableLiveData<>();
            // Set in the constructor so observers get hide as the first value.
            liveData.setValue(ViewVisibility.factory.hide());
            this.termsState = liveData;
         }

      public static final class Companion {
            private Companion() {
                  super();
               }

            public Companion(DefaultConstructorMarker marker) {
                  this();
               }
         }

      /**
       * Empty companion holder with no members.
       */
      public static final Companion Companion = new Companion(null);
   }
